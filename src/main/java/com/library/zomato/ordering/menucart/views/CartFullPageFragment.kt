package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.viewmodels.CartFullPageViewModel
import com.library.zomato.ordering.utils.ActionItemResolver

/**
 * The cart as a full page; tapped actions go through its view model and are run here.
 */
class CartFullPageFragment : Fragment() {

    var viewModel: CartFullPageViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[CartFullPageViewModel::class.java]
        viewModel?.actionLD?.observe(this) { action ->
            ActionItemResolver.resolve(action, activity)
        }
    }
}

package com.library.zomato.ordering.dine.welcome.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ActionItemResolver

/**
 * Welcome page of a dine-in table; button actions go through its view model and are run here.
 */
class DineWelcomeFragment : Fragment() {

    var viewModel: DineWelcomeViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[DineWelcomeViewModel::class.java]
        viewModel?.actionLD?.observe(this) { action ->
            ActionItemResolver.resolve(action, activity)
        }
    }
}

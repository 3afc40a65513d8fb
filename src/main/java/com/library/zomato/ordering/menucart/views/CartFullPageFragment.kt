package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.viewmodels.CartFullPageViewModel

/**
 * The cart as a full page; actions tapped on the page go through its view model to the cart's.
 */
class CartFullPageFragment : BaseCartFragment() {

    override val cartConfigMode = CartConfigMode.full_page

    var viewModel: CartFullPageViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[CartFullPageViewModel::class.java]
        viewModel?.actionLD?.observe(this) { action ->
            getCartViewModel()?.handleActionItemData(action, null)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(resId: Int, selectedItems: Map<String, Int>?) =
            CartFullPageFragment().apply { arguments = arguments(resId, selectedItems) }
    }
}

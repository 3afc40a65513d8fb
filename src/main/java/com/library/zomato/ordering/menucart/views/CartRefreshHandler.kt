/*
 * Reloads the cart view model from its repository on each call and ignores the argument, so any
 * value triggers the refresh.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper

internal class CartRefreshHandler(private val cartFragment: BaseCartFragment) :
    Function1<Any, Unit> {
    override fun invoke(refresh: Any) {
        cartFragment.getCartViewModel()?.let {
            val cartRepo = it.cartRepo
            it.updateFromRepo(cartRepo)
            val configMode = it.cartConfigMode
            // Only full-page mode republishes the header, which is built from the selected
            // location after updateFromRepo has run.
            if (configMode == CartConfigMode.full_page) {
                val selectedLocation = cartRepo.cartData.selectedLocation
                it.cartHeaderLiveData.postValue(
                    MenuCartUIHelper.getCartHeaderData(
                        selectedLocation,
                        configMode,
                        it.getHeaderConfig()
                    )
                )
            }
            // Single-serve flows also recompute the cart after the refresh.
            if (cartRepo.cartData.isFlowSingleServe) {
                cartRepo.calculateCart()
            }
        }
    }
}

/*
 * On each call the repository's cart is checked: an empty cart publishes null to the empty-cart
 * live data, otherwise the cart is recalculated.
 */
package com.library.zomato.ordering.menucart.views

internal class EmptyCartCheckHandler(private val cartFragment: BaseCartFragment) :
    Function1<Any, Unit> {
    override fun invoke(obj: Any) {
        val cartFragmentViewModel = cartFragment.getCartViewModel()
        if (cartFragmentViewModel != null) {
            val repo = cartFragmentViewModel.cartRepo
            if (repo.cartData.isCartEmpty) {
                // LiveData.setValue must run on the main thread, unlike postValue.
                cartFragmentViewModel.emptyCartLiveData.value = null
            } else {
                repo.calculateCart()
            }
        }
    }
}

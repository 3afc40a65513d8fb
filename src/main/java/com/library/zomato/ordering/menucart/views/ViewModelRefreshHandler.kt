/*
 * Asks the cart view model to refresh the cart and ignores its argument; without a view model it
 * does nothing.
 */
package com.library.zomato.ordering.menucart.views

internal class ViewModelRefreshHandler(private val cartFragment: BaseCartFragment) :
    Function1<Any, Unit> {
    override fun invoke(obj: Any) {
        cartFragment.getCartViewModel()?.refreshCart()
    }
}

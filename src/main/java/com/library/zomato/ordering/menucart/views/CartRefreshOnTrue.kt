/*
 * Refreshes the cart with the fragment's current refresh data only when the flag is true; false
 * and null are ignored.
 */
package com.library.zomato.ordering.menucart.views

internal class CartRefreshOnTrue(private val fragment : BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        if (p1 == true) {
            fragment.refreshCart(fragment.getCartRefreshData())
        }
    }
}

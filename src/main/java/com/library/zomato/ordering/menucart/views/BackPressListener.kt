/*
 * Triggers the host activity's back press on an event, but only when the cart repository says the
 * cart should be exited.
 */
package com.library.zomato.ordering.menucart.views

internal class BackPressListener(private val fragment : BaseCartFragment) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        if (fragment.getCartViewModel()?.cartRepo?.shouldExitCart() == true) {
            fragment.getHostActivity()?.run { onBackPressed() }
        }
    }
}

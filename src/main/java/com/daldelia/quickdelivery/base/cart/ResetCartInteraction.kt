package com.daldelia.quickdelivery.base.cart

/**
 * A screen that shows the cart's products and is told when the cart was emptied.
 */
fun interface ResetCartInteraction {
    fun onCartReset()
}

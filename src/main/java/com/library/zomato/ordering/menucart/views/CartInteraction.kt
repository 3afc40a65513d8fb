package com.library.zomato.ordering.menucart.views

import android.net.Uri

/**
 * What the cart's host screen is told by the cart.
 */
interface CartInteraction {
    fun onCartLoad()

    fun onCartReset()

    fun onUriReceived(uri: Uri)
}

/*
 * Forwards each received URI unchanged to the fragment's cart interaction for handling.
 */
package com.library.zomato.ordering.menucart.views

import android.net.Uri

internal class CartUriListener(private val fragment : BaseCartFragment) : (Uri) -> Unit {
    override fun invoke(p1: Uri) {
        fragment.getCartInteraction().onUriReceived(p1)
    }
}

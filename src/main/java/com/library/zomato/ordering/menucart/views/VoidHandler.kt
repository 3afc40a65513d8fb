/*
 * Hides the fragment's overlay view with GONE, which also frees its layout space.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View

internal class VoidHandler(private val cartFragment: BaseCartFragment) : Function1<Void?, Unit> {
    override fun invoke(unused: Void?) {
        cartFragment.getOverlayView().visibility = View.GONE
    }
}

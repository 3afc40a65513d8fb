package com.library.zomato.ordering.menucart.views

/**
 * Work the cart fragment posts to its views; [kind] 1 raises the overlay above the cart after its type changed.
 */
class CartFragmentRunnable(private val fragment: BaseCartFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> fragment.getOverlayView().bringToFront()
        }
    }
}

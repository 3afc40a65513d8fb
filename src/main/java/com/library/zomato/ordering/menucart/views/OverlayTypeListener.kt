/*
 * Sets the incoming overlay type on the fragment's overlay view when it differs from the current
 * type, then posts a follow-up runnable to that view. It then reports the type to the fragment,
 * along with a flag that is true only when the type is 0.
 */
package com.library.zomato.ordering.menucart.views

internal class OverlayTypeListener(private val fragment : BaseCartFragment) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        if (p1 != null && fragment.getOverlayView().getOverlayType() != p1.toInt()) {
            fragment.getOverlayView().setOverlayType(p1.toInt())
            // Posting queues the runnable to run after the new type has already been set on the
            // view.
            fragment.getOverlayView().post(CartFragmentRunnable(fragment, 1))
        }
        val toInt = p1 != null && p1.toInt() == 0
        fragment.onOverlayTypeChanged(p1!!, toInt)
    }
}

/*
 * Schedules a pending global state to be handled through the menu cart activity's handler, only
 * when the feature is enabled and isHandled is false.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.utils.GlobalStateHandler

internal class GlobalStateDelayHandler(private val cartFragment: BaseCartFragment) :
    Function1<Long?, Unit> {
    override fun invoke(delay: Long?) {
        // The safe cast yields null for any other host type, so nothing is scheduled.
        val activity = cartFragment.getHostActivity() as? MenuCartActivity
        if (activity != null && GlobalStateHandler.isEnabled && GlobalStateHandler.pendingState != null
            && !GlobalStateHandler.isHandled
        ) {
            activity.handler.postDelayed(MenuCartActivityRunnable(activity, 1), 200)
            // The state is flagged as handled right after posting, so calls made before the
            // runnable fires do not schedule it again.
            GlobalStateHandler.isHandled = true
        }
    }
}

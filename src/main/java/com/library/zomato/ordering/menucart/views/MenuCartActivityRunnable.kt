package com.library.zomato.ordering.menucart.views

/**
 * Work the cart screen posts to its handler; [kind] 1 runs the pending global state.
 */
class MenuCartActivityRunnable(private val activity: MenuCartActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> activity.handleGlobalState()
        }
    }
}

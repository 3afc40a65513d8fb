package com.application.zomato.tabbed.home

/**
 * Instant cart work posted on its handler; [kind] 0 restores the saved items, 1 saves them.
 */
class IndexedRunnable(private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> InstantCartManagerImpl.restoreState()
            else -> InstantCartManagerImpl.saveState()
        }
    }
}

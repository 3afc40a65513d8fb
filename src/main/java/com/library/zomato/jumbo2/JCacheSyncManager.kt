package com.library.zomato.jumbo2

/**
 * Sends the Jumbo rows cached on disk by earlier runs. One instance is shared through
 * [instance]; reading it before one was set creates it.
 */
class JCacheSyncManager {

    fun syncCache() {
        JumboEventManager.getInstance().flush()
    }

    companion object {
        private var current: JCacheSyncManager? = null

        @JvmStatic
        var instance: JCacheSyncManager
            get() = current ?: JCacheSyncManager().also { current = it }
            set(value) {
                current = value
            }
    }
}

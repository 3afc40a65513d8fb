package com.library.zomato.ordering.menucart.repo

import android.os.Handler
import android.os.Looper
import com.application.zomato.routers.SwitchTaskRunnable
import com.library.zomato.ordering.data.CartConfigData

/**
 * The cart of one order, opened with [configData].
 */
class CartRepoImpl(val configData: CartConfigData) {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Serves the cached cart through [onCachedCart] on the main thread, and counts the use against
     * the cache config once it has run. False, and nothing runs, when the cache is used up.
     */
    fun serveCachedCart(onCachedCart: () -> Unit): Boolean {
        val maxCount = configData.cartCacheConfig?.maxCount
        if (maxCount != null && maxCount <= 0) return false
        handler.post(SwitchTaskRunnable(26, onCachedCart, this))
        return true
    }
}

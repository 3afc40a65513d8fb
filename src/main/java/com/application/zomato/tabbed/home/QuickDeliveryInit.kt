package com.application.zomato.tabbed.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.routers.DeepLinkRouter

/**
 * Entry to the quick delivery pages from the home screen.
 */
object QuickDeliveryInit {

    /**
     * Opens [deeplink] through the deeplink router, with [extras] on the intent when given.
     */
    @JvmStatic
    fun openDeeplink(activity: Activity, extras: Bundle?, deeplink: String) {
        val intent = Intent(activity, DeepLinkRouter::class.java).apply {
            extras?.let { putExtras(it) }
            putExtra("isSourceInApp", true)
            putExtra("uri", deeplink)
        }
        activity.startActivity(intent)
    }
}

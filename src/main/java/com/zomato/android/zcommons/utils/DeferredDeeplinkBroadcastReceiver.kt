package com.zomato.android.zcommons.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * Receives the deeplink that an install attribution resolves after the app has started
 * ([ACTION_DEFERRED_DEEPLINK] with [EXTRA_DEEPLINK] and [EXTRA_TRACKING_URL]) and stores it
 * where the home screen picks it up to launch it. It is registered on [context] from creation
 * until [owner] is destroyed.
 */
class DeferredDeeplinkBroadcastReceiver(
    private val context: Context,
    owner: LifecycleOwner,
    private val listener: Listener,
) : BroadcastReceiver(), DefaultLifecycleObserver {

    interface Listener

    interface DeeplinkListener

    interface DeferredDeeplinkListener

    init {
        ContextCompat.registerReceiver(
            context,
            this,
            IntentFilter(ACTION_DEFERRED_DEEPLINK),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        owner.lifecycle.addObserver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val deeplink = intent?.getStringExtra(EXTRA_DEEPLINK)
        if (deeplink.isNullOrEmpty()) return
        BasePreferencesManager.putString(DEEPLINK_URL_KEY, deeplink)
        BasePreferencesManager.putString(DEEPLINK_TRACKING_URL_KEY, intent.getStringExtra(EXTRA_TRACKING_URL) ?: "")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        runCatching { context.unregisterReceiver(this) }
    }

    companion object {
        const val ACTION_DEFERRED_DEEPLINK = "com.application.zomato.DEFERRED_DEEPLINK"
        const val EXTRA_DEEPLINK = "deeplink"
        const val EXTRA_TRACKING_URL = "tracking_url"
        const val DEEPLINK_URL_KEY = "DEEPLINK_URL_KEY"
        const val DEEPLINK_TRACKING_URL_KEY = "DEEPLINK_TRACKING_URL_KEY"
    }
}

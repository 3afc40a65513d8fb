package com.zomato.ui.atomiclib.init

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.providers.ActionHandler
import com.zomato.ui.atomiclib.init.providers.TrackingProvider

/**
 * What the UI kit asks of the app.
 */
interface AtomicLibProvider {
    fun provideGson(): Gson

    fun logException(throwable: Throwable)

    fun actionHandler(): ActionHandler

    fun getTrackingProvider(): TrackingProvider

    /**
     * The Application implementing this interface answers with its own context.
     */
    fun getApplicationContext(): Context

    /**
     * The headers that name the app to a media server (User-Agent).
     */
    fun getUserAgent(): Map<String, String>

    /**
     * Runs [actionItemData] from [activity] the way the app runs click actions.
     */
    fun performClickAction(activity: FragmentActivity, actionItemData: ActionItemData?)
}

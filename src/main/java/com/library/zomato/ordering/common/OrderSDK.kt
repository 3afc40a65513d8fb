package com.library.zomato.ordering.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.application.zomato.app.CommonLib
import com.google.gson.JsonObject
import com.library.zomato.jumbo2.tables.JumboTableEvents

/**
 * Process-wide state of the ordering module.
 */
class OrderSDK private constructor() {

    /**
     * The last search configuration fetched from the server.
     */
    @Volatile
    var searchConfig: JsonObject? = null

    /** Whether the app orders from one restaurant only or from many. */
    var clientType: ClientType = ClientType.TYPE_MULTI_RESTAURANT

    /** Starts the ordering flow afresh; set by the app that hosts the module. */
    var initializer: Initializer? = null

    /** Opens the login screen from [activity]; [source] names what asked for it. */
    fun openLoginPage(activity: Activity, source: String) {
        CommonLib.startLogin(true, activity, source, null)
    }

    enum class ClientType { TYPE_SINGLE_RESTAURANT, TYPE_MULTI_RESTAURANT }

    fun interface Initializer {
        fun start(activity: Activity?)
    }

    companion object {
        @Volatile
        private var instance: OrderSDK? = null

        /** Tracks [eventName] with the values of [params] (the context is the screen that sends it). */
        @JvmStatic
        fun sendEvent(context: Context?, eventName: String, params: Bundle) {
            val values = params.keySet().sorted().joinToString("&") { "$it=${params.get(it)}" }
            JumboTableEvents.Builder().apply {
                this.eventName = eventName
                value = context?.javaClass?.simpleName
                payload = values
            }.send()
        }

        @JvmStatic
        fun getInstance(): OrderSDK = instance ?: synchronized(this) {
            instance ?: OrderSDK().also { instance = it }
        }
    }
}

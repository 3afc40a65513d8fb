package com.library.zomato.ordering.common

import com.google.gson.JsonObject

/**
 * Process-wide state of the ordering module.
 */
class OrderSDK private constructor() {

    /**
     * The last search configuration fetched from the server.
     */
    @Volatile
    var searchConfig: JsonObject? = null

    companion object {
        @Volatile
        private var instance: OrderSDK? = null

        @JvmStatic
        fun getInstance(): OrderSDK = instance ?: synchronized(this) {
            instance ?: OrderSDK().also { instance = it }
        }
    }
}

package com.zomato.commons.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zomato.commons.network.utils.AdapterFactoryTypes
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands out one Gson per adapter set and client key, built on first use and shared afterwards.
 * A null key is the shared instance of the adapter set.
 */
object BaseGsonParser {

    private val instances = ConcurrentHashMap<String, Gson>()

    @JvmStatic
    fun getGson(type: AdapterFactoryTypes, key: String?): Gson {
        return instances.getOrPut("${type.name}:${key.orEmpty()}") {
            GsonBuilder()
                .disableHtmlEscaping()
                .create()
        }
    }
}

/*
 * Provides the app's Gson for reading and writing JSON, and Retrofit services whose base URL is
 * read again from NetworkPreferences on every call. getRetrofit keeps one Retrofit and rebuilds it
 * when the URL changes. getService caches one service per interface and empties that cache when
 * the URL no longer matches retrofitBaseUrl.
 */
package com.library.zomato.commonskit

import com.application.zomato.network.NetworkPreferences
import com.google.gson.Gson
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The app's network kit: Retrofit services against the base URL from [NetworkPreferences], and
 * the shared JSON parser.
 */
object CommonsKitHelper {

    /**
     * Parses JSON with the app's Gson; malformed JSON gives null.
     */
    class Parser(private val gson: Gson) {

        fun <T> fromJson(clazz: Class<T>, json: String?): T? {
            // Null or empty text returns null without reaching Gson. Any exception Gson throws
            // also becomes null, so callers can't tell bad JSON from no JSON.
            if (json.isNullOrEmpty()) return null
            return try {
                gson.fromJson(json, clazz)
            } catch (e: Exception) {
                null
            }
        }

        fun <T> fromJson(json: String?, type: Type): T? {
            if (json.isNullOrEmpty()) return null
            return try {
                gson.fromJson<T>(json, type)
            } catch (e: Exception) {
                null
            }
        }
    }

    private val services = ConcurrentHashMap<Class<*>, Any>()
    private var retrofit: Retrofit? = null
    private var retrofitBaseUrl: String? = null

    /**
     * One client serves every Retrofit instance; it is built on first use, with 30-second connect
     * and read timeouts.
     */
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun getBaseUrl(): String = NetworkPreferences.getBaseUrl(ResourceUtils.getContext())

    /**
     * The app's Gson, for writing objects as JSON.
     */
    @JvmStatic
    fun getJsonConverter(): Gson = BaseGsonParser.getGson(AdapterFactoryTypes.APP, null)

    /**
     * [obj] as JSON, written with the app's Gson.
     */
    @JvmStatic
    fun serialize(obj: Any?): String = BaseGsonParser.getGson(AdapterFactoryTypes.APP, null).toJson(obj)

    @JvmStatic
    fun getParser(): Parser = Parser(BaseGsonParser.getGson(AdapterFactoryTypes.APP, null))

    /**
     * A new Retrofit implementation of [clazz].
     */
    @JvmStatic
    fun <T> createService(clazz: Class<T>): T = getRetrofit().create(clazz)

    /**
     * The shared implementation of [clazz], created on first use.
     */
    @JvmStatic
    fun <T> getService(clazz: Class<T>): T {
        // On the first call retrofitBaseUrl is null, so the empty cache is cleared, and
        // createService then records the URL.
        val baseUrl = getBaseUrl()
        if (baseUrl != retrofitBaseUrl) services.clear()
        // On a race, the ConcurrentMap getOrPut may build the service twice, but only the instance
        // stored first is returned.
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(clazz) { createService(clazz) as Any } as T
    }

    @Synchronized
    private fun getRetrofit(): Retrofit {
        val baseUrl = getBaseUrl()
        val current = retrofit
        if (current != null && retrofitBaseUrl == baseUrl) return current
        // Retrofit.Builder rejects a base URL whose path doesn't end in a slash, so such a URL
        // makes this throw.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(BaseGsonParser.getGson(AdapterFactoryTypes.APP, null)))
            .build()
            .also {
                retrofit = it
                retrofitBaseUrl = baseUrl
            }
    }
}

package com.application.zomato.app

import com.application.zomato.network.NetworkPreferences
import com.google.gson.JsonParser
import com.zomato.restaurantkit.newRestaurant.data.user.User
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app's own API client: one OkHttp client with a disk cache, and Retrofit services on the
 * base URL from [NetworkPreferences].
 */
object RequestWrapper {

    private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024

    private var cache: Cache? = null
    private var client: OkHttpClient? = null
    private var retrofit: Retrofit? = null
    private val services = HashMap<Class<*>, Any>()

    /**
     * The HTTP disk cache. A closed cache is replaced by a fresh one on the next read, so the
     * client keeps working after the home screen closes it.
     */
    @JvmStatic
    val diskCache: Cache
        @Synchronized get() {
            val current = cache
            if (current != null && !current.isClosed) return current
            val dir = File(ZomatoApp.instance?.cacheDir ?: File(System.getProperty("java.io.tmpdir")), "http_cache")
            val fresh = Cache(dir, CACHE_SIZE_BYTES)
            cache = fresh
            client = null
            retrofit = null
            services.clear()
            return fresh
        }

    @JvmStatic
    @Synchronized
    fun getClient(): OkHttpClient {
        val cache = diskCache
        return client ?: OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
            .also { client = it }
    }

    @JvmStatic
    @Synchronized
    fun getRetrofit(): Retrofit {
        val httpClient = getClient()
        val baseUrl = NetworkPreferences.getBaseUrl(ZomatoApp.instance)
        val current = retrofit
        if (current != null && current.baseUrl().toString() == baseUrl) return current
        services.clear()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(ZomatoApp.gson))
            .build()
            .also { retrofit = it }
    }

    @JvmStatic
    @Synchronized
    fun <T> createService(service: Class<T>): T {
        val retrofit = getRetrofit()
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(service) { retrofit.create(service) as Any } as T
    }

    /**
     * The answer to [url] from the disk cache alone (no network), when it is at most [maxAgeSeconds]
     * old: the user details as a [User], any other answer as JSON. Null when none is cached.
     */
    @JvmStatic
    fun fetchCached(maxAgeSeconds: Int, url: String): Any? {
        val cacheControl = CacheControl.Builder().onlyIfCached().maxStale(maxAgeSeconds, TimeUnit.SECONDS).build()
        val body = try {
            getClient().newCall(Request.Builder().url(url).cacheControl(cacheControl).build()).execute()
                .use { if (it.isSuccessful) it.body?.string() else null }
        } catch (e: Exception) {
            null
        } ?: return null
        return if (url.contains("userdetails.json")) ZomatoApp.gson.fromJson(body, User::class.java) else JsonParser.parseString(body)
    }

    /**
     * Drops every cached response.
     */
    @JvmStatic
    fun clearCache() {
        try {
            diskCache.evictAll()
        } catch (e: Exception) {
            ZomatoApp.instance?.logException(e)
        }
    }
}

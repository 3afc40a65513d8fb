package com.zomato.commons.network.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.zomato.commons.helpers.ResourceUtils
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.TimeZone

/**
 * Values every request to the app's APIs carries.
 */
object NetworkUtils {

    /**
     * The device's offset from UTC in seconds, the app version and the OS version, as query
     * parameters.
     */
    @JvmStatic
    fun getOffsetAndVersionMap(): Map<String, String> {
        val offsetSeconds = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000
        val map = LinkedHashMap<String, String>()
        map["offset"] = offsetSeconds.toString()
        map["app_version"] = getAppVersion()
        map["android_version"] = Build.VERSION.SDK_INT.toString()
        return map
    }

    /**
     * The parameters of a query string such as "a=1&b=2", decoded; a key without "=" maps to "".
     */
    @JvmStatic
    fun getQueryMap(query: String?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        query?.split("&")?.filter { it.isNotEmpty() }?.forEach { pair ->
            val parts = pair.split("=", limit = 2)
            map[URLDecoder.decode(parts[0], "UTF-8")] = URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }
        return map
    }

    /** Whether the device has a network that reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean = isNetworkAvailable(ResourceUtils.getContext())

    /** Whether the device has a network that reaches the internet, asked through [context]. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * [getOffsetAndVersionMap] as query parameters to append to a URL ("&offset=…&app_version=…").
     */
    @JvmStatic
    fun getRequestParams(): String =
        getOffsetAndVersionMap().entries.joinToString("") { "&${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}" }

    private fun getAppVersion(): String {
        val context = ResourceUtils.getContext()
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}

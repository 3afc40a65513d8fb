package com.application.zomato.network

import android.content.Context
import com.application.zomato.R

/**
 * Where the app's APIs live. The system property `app.api.base_url` wins over the string
 * resource `api_base_url`; without either the default points at this machine.
 */
object NetworkPreferences {

    const val BASE_URL_PROPERTY = "app.api.base_url"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"

    @JvmStatic
    fun getBaseUrl(context: Context?): String {
        val fromProperty = System.getProperty(BASE_URL_PROPERTY)
        val url = if (!fromProperty.isNullOrBlank()) {
            fromProperty
        } else {
            context?.let { runCatching { it.getString(R.string.api_base_url) }.getOrNull() }
                ?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL
        }
        // Retrofit needs the base URL to end with a slash.
        return if (url.endsWith("/")) url else "$url/"
    }
}

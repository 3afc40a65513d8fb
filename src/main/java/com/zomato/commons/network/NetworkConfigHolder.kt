package com.zomato.commons.network

import com.application.zomato.app.ZomatoApp
import com.application.zomato.network.NetworkPreferences

/**
 * Base URLs of the named network clients (e.g. "walletkit"). The app has one backend, so every
 * client name is served by the app's base URL.
 */
object NetworkConfigHolder {

    @JvmStatic
    fun baseUrl(clientName: String): String = NetworkPreferences.getBaseUrl(ZomatoApp.instance)
}

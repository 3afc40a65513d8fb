package com.application.zomato.routers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.application.zomato.phoneverification.view.SwitchRunnable
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.newRestaurant.view.ResMenuCartActivity
import com.zomato.android.zcommons.tabbed.data.TabEnum

/**
 * Opens the page a deeplink points at, then closes. App links ("zomato://…") open the home screen
 * on the tab they name, with their query params, a restaurant's menu (zomato://menu?res_id=), the QR
 * scanner (zomato://qr?…) or the wallet
 * (zomato://wallet); web links open outside the app.
 */
class DeepLinkRouter : Activity() {

    var hasRedirected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uriString = intent?.getStringExtra(EXTRA_URI) ?: intent?.dataString
        val uri = uriString?.let { Uri.parse(it) }
        if (uri?.scheme?.lowercase() == APP_SCHEME && uri.host == "qr") {
            window.decorView.post(SwitchTaskRunnable(0, this, uri))
            return
        }
        if (uri?.scheme?.lowercase() == APP_SCHEME && uri.host == "wallet") {
            window.decorView.post(SwitchRunnable(this, 2))
            return
        }
        val target = uri?.let { resolve(it) }
        launchIntent(savedInstanceState, target ?: Intent(this, HomeActivity::class.java))
    }

    /**
     * Starts [intent] once and closes the router.
     */
    fun launchIntent(savedInstanceState: Bundle?, intent: Intent) {
        if (hasRedirected) return
        hasRedirected = true
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        finish()
    }

    private fun resolve(uri: Uri): Intent? {
        return when (uri.scheme?.lowercase()) {
            "http", "https" -> Intent(Intent.ACTION_VIEW, uri)
            APP_SCHEME -> if (uri.host == "menu") menuIntent(uri) else homeIntent(uri)
            else -> null
        }
    }

    /**
     * zomato://menu?res_id={id} opens that restaurant's menu; without a restaurant, home.
     */
    private fun menuIntent(uri: Uri): Intent? {
        val resId = uri.getQueryParameter("res_id")?.toIntOrNull() ?: return homeIntent(uri)
        return ResMenuCartActivity.newIntent(this, null, resId, ResMenuInitModel.Flow.MENU, "deeplink")
    }

    /**
     * zomato://tab/{id}?k=v opens that tab; zomato://home?k=v reloads home with the params.
     */
    private fun homeIntent(uri: Uri): Intent {
        val params = HashMap<String, String>()
        uri.queryParameterNames.forEach { name -> uri.getQueryParameter(name)?.let { params[name] = it } }
        return Intent(this, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            when (uri.host) {
                "tab" -> {
                    TabEnum.fromId(uri.pathSegments.firstOrNull())?.let { putExtra("initial_tab_enum", it) }
                    params["sub_tab"]?.let { putExtra("initial_sub_tab_track_id", it) }
                }
                "home" -> putExtra("force_refresh", true)
            }
            if (params.isNotEmpty()) putExtra("query_params", params)
            putExtra(EXTRA_IS_SOURCE_IN_APP, this@DeepLinkRouter.intent?.getBooleanExtra(EXTRA_IS_SOURCE_IN_APP, false) ?: false)
        }
    }

    companion object {
        const val EXTRA_URI = "uri"
        const val EXTRA_IS_SOURCE_IN_APP = "isSourceInApp"
        const val APP_SCHEME = "zomato"
    }
}

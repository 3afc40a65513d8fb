/*
 * Opens a URL in a plain WebView that fills the activity, with the activity title taken from the
 * intent. newIntent packs both values under KEY_URL and KEY_TITLE.
 */
package com.zomato.android.zcommons.webview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a web page in the app, under its title.
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"

        @JvmStatic
        fun newIntent(contextProv: Context, url: String, title: String): Intent =
            Intent(contextProv, WebViewActivity::class.java).putExtra(KEY_URL, url).putExtra(KEY_TITLE, title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(KEY_TITLE)
        val webView = WebView(this)
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // Without a url extra, the page stays blank.
        intent.getStringExtra(KEY_URL)?.let { webView.loadUrl(it) }
    }
}

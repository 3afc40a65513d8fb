/*
 * Hosts a JavaScript-enabled WebView that loads the "url" argument and answers the page's
 * permission requests. Each request is stored in permissionRequest. If RECORD_AUDIO is already
 * held, an ActionRunnable is posted; otherwise the system prompt is launched. A grant posts the
 * same runnable, and a refusal denies the stored request.
 */
package com.zomato.android.zcommons.webview.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.library.zomato.jumbo2.ActionRunnable

/**
 * The prediction league's web page; a page asking for the microphone gets it once the app holds the permission.
 */
class ZPLWebFragment : Fragment() {

    var permissionRequest: PermissionRequest? = null

    /**
     * Registered as a property initializer because the launcher must be registered before the
     * fragment is created.
     */
    private val audioPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val webView = view ?: return@registerForActivityResult
        if (granted) webView.post(ActionRunnable(this, 23)) else permissionRequest?.deny()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest) {
                    // Stored so the permission result can reach it later; a newer request replaces
                    // an older one.
                    permissionRequest = request
                    val context = context
                    // Only RECORD_AUDIO is checked, whatever resources the request lists.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        post(ActionRunnable(this@ZPLWebFragment, 23))
                    } else {
                        audioPermission.launch(Manifest.permission.RECORD_AUDIO)
                    }
                }
            }
            // Without a "url" argument, nothing loads.
            arguments?.getString("url")?.let { loadUrl(it) }
        }
}

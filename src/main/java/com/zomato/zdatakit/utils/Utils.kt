package com.zomato.zdatakit.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import android.net.Uri
import android.content.Intent

object Utils {

    /**
     * True when there is no activity or it is finishing or destroyed, so nothing should be shown on it.
     */
    @JvmStatic
    fun isActivityFinishingOrIsFinished(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean = isActivityFinishingOrIsFinished(activity)

    /** Puts [text] on the clipboard and says so with [toastMessage]. */
    @JvmStatic
    fun copyToClipboard(activity: Activity, text: String?, toastMessage: String?) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text.orEmpty()))
        toastMessage?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
    }

    /** Opens [url] in the app that handles it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}

package com.zomato.android.zcommons.zcaller

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Calls the first of [numbers]; the call's result comes back to [activity] under [requestCode].
 */
class ZCallerHelper(private val activity: Activity, private val numbers: List<String>?, private val requestCode: Int) {

    fun startCall() {
        val number = numbers?.firstOrNull() ?: return
        activity.startActivityForResult(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")), requestCode)
    }
}

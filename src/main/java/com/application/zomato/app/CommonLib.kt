package com.application.zomato.app

import android.app.Activity
import android.content.Intent
import com.application.zomato.login.ZomatoActivity
import com.zomato.commons.helpers.BasePreferencesManager

object CommonLib {

    /**
     * Request code of the login screen; the caller gets the result in onActivityResult.
     */
    const val REQUEST_CODE_LOGIN = 19993

    /**
     * Opens the login screen for a result. [source] names the screen that asked, [extras] are
     * put on the intent as they are.
     */
    @JvmStatic
    fun startLogin(forResult: Boolean, activity: Activity, source: String, extras: Map<String, String>?) {
        val intent = Intent(activity, ZomatoActivity::class.java).apply {
            putExtra(ZomatoActivity.EXTRA_SOURCE, source)
            extras?.forEach { (key, value) -> putExtra(key, value) }
        }
        if (forResult) {
            activity.startActivityForResult(intent, REQUEST_CODE_LOGIN)
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * True only when the user allowed ad id tracking.
     */
    @JvmStatic
    fun isAdIdTrackingEnabled(): Boolean = BasePreferencesManager.getBoolean("ad_id_tracking_enabled", false)
}

package com.application.zomato.app

import android.app.Activity
import android.content.Intent
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.user.usermanager.UserManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.UploadEntry
import com.zomato.zdatakit.userModals.UploadObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream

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

    @JvmStatic
    fun isUserLoggedIn(): Boolean = UserManager.isLoggedIn()

    /**
     * Stores [upload] (serialized into [entry]) for the upload manager to send.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun saveUpload(upload: UploadObject, entry: UploadEntry) {
        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(upload) } }.toByteArray()
        UploadManager.getInstance().save(UploadEntry(entry.id, entry.userId, entry.timestamp, entry.type, bytes))
    }

    /**
     * True only when the user allowed ad id tracking.
     */
    @JvmStatic
    fun isAdIdTrackingEnabled(): Boolean = BasePreferencesManager.getBoolean("ad_id_tracking_enabled", false)
}

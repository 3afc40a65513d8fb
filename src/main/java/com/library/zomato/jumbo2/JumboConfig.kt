package com.library.zomato.jumbo2

import android.os.Build
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.Locale
import java.util.UUID

/**
 * What every Jumbo row carries about the app, the device, the user and the session.
 */
class JumboConfig {

    /**
     * One id per app process, so rows of the same run can be grouped.
     */
    val sessionId: String = UUID.randomUUID().toString()

    /**
     * A random id made once per install and kept in preferences.
     */
    val deviceId: String
        get() {
            val stored = BasePreferencesManager.getString(PREF_DEVICE_ID, "")
            if (stored.isNotEmpty()) return stored
            return UUID.randomUUID().toString().also { BasePreferencesManager.putString(PREF_DEVICE_ID, it) }
        }

    val userId: Int
        get() = BasePreferencesManager.getInt("uid", 0)

    val osVersion: String
        get() = Build.VERSION.SDK_INT.toString()

    val locale: String
        get() = Locale.getDefault().toLanguageTag()

    companion object {
        private const val PREF_DEVICE_ID = "jumbo_device_id"
    }
}

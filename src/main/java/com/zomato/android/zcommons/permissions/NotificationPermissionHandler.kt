package com.zomato.android.zcommons.permissions

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The answer to a notification permission request made from [source]: kept under
 * "notification_permission_granted" and told to [grantedLD].
 */
class NotificationPermissionHandler(val source: String) {
    val grantedLD = MutableLiveData<Boolean>()

    fun onPermissionGranted() = onAnswer(true)

    fun onPermissionDenied() = onAnswer(false)

    private fun onAnswer(granted: Boolean) {
        BasePreferencesManager.putBoolean("notification_permission_granted", granted)
        grantedLD.value = granted
    }
}

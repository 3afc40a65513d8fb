package com.zomato.ui.android.activities.phoneverification

import android.app.Activity
import com.zomato.commons.helpers.KeyboardUtils

object PhoneVerificationUtils {

    /** Hides the keyboard of [activity], if it is still there. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        KeyboardUtils.hideKeyboard(activity)
    }
}

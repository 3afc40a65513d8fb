package com.zomato.loginkit.helpers

import android.app.Activity
import com.application.zomato.R
import com.zomato.loginkit.callbacks.GoogleLoginCallback

/**
 * Google sign-in from [activity]. Google's sign-in service is not part of this build, so every
 * attempt answers "not signed in".
 */
class GoogleLoginHelper(private val activity: Activity) {

    fun startLogin(callback: GoogleLoginCallback) {
        callback.onLoginFailure(activity.getString(R.string.google_login_unavailable))
    }
}

package com.zomato.loginkit.callbacks

import android.app.Activity
import android.widget.Toast

/**
 * Receives the outcome of a Google sign-in started from [activity]. A failure is shown to the
 * user on that screen.
 */
class GoogleLoginCallback(private val activity: Activity) {

    fun onLoginFailure(message: String?) {
        if (activity.isFinishing || activity.isDestroyed || message.isNullOrEmpty()) return
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}

package com.zomato.loginkit.callbacks

import android.app.Activity
import android.widget.Toast
import com.application.zomato.login.LoginEvents
import com.application.zomato.login.ZomatoActivity

/**
 * Receives the outcome of a Google sign-in started from [activity]. A failure ends the attempt:
 * it is published as a login event and shown to the user on that screen.
 */
class GoogleLoginCallback(private val activity: Activity) {

    fun onLoginFailure(message: String?) {
        if (activity.isFinishing || activity.isDestroyed) return
        val event = LoginEvents.LoginEvent(false, message)
        LoginEvents.loginLiveData.value = event
        if (activity is ZomatoActivity) {
            activity.onLoginEvent(event)
        } else if (!message.isNullOrEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}

package com.application.zomato.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingEvent

/**
 * State of the login screen: where it was opened from, for its tracking.
 */
class LoginViewModel : ViewModel() {

    var source: String? = null

    /** Whether a user is signed in; the screen waits for the sign-in event while it is true. */
    val isLoggedInLD = MutableLiveData(ZUtil.isUserLoggedIn())

    fun trackTap(tapName: String) {
        Jumbo.sendEvent(TrackingEvent.create("login_page_tap", "$tapName,${source.orEmpty()}"), "")
    }
}

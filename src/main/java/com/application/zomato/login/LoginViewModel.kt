package com.application.zomato.login

import androidx.lifecycle.ViewModel
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingEvent

/**
 * State of the login screen: where it was opened from, for its tracking.
 */
class LoginViewModel : ViewModel() {

    var source: String? = null

    fun trackTap(tapName: String) {
        Jumbo.sendEvent(TrackingEvent.create("login_page_tap", "$tapName,${source.orEmpty()}"), "")
    }
}

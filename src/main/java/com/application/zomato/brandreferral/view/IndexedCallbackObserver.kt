package com.application.zomato.brandreferral.view

import com.application.zomato.login.LoginEvents
import com.application.zomato.login.ZomatoActivity
import com.zomato.lifecycle.ValueObserver

/**
 * Observer shared by several screens; [index] selects the handler of [target]: 2 is the login
 * screen's handler of login events.
 */
class IndexedCallbackObserver(val target: Any, val index: Int) : ValueObserver {
    override fun onChanged(value: Any?) {
        when (index) {
            2 -> (target as ZomatoActivity).onLoginEvent(value as LoginEvents.LoginEvent? ?: return)
        }
    }
}

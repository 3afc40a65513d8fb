package com.application.zomato.login

import androidx.lifecycle.MutableLiveData

/**
 * The outcome of the last sign-in attempt, for every screen waiting on it.
 */
object LoginEvents {

    data class LoginEvent(val isSuccess: Boolean, val message: String?)

    @JvmStatic
    val loginLiveData = MutableLiveData<LoginEvent>()
}

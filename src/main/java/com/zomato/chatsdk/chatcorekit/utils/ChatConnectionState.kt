package com.zomato.chatsdk.chatcorekit.utils

import androidx.lifecycle.MutableLiveData

/**
 * Whether the chat is connected, for the screens that show it.
 */
object ChatConnectionState {
    val isConnectedLD = MutableLiveData(false)

    @JvmStatic
    fun setConnected(connected: Boolean) = isConnectedLD.postValue(connected)
}

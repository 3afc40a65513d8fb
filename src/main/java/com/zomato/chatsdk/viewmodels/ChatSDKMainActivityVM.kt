package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.review.ActionObserver
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.repositories.ChatWindowRepository
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.commons.events.EventWrapper

/**
 * The chat screen's connection: messages over MQTT while it holds, else fetched by polling.
 */
class ChatSDKMainActivityVM(private val conversationId: String?) : ViewModel() {
    val repository = ChatWindowRepository()
    var mqttRetryCount = 0
    var isMqttConnected = false
    val isPollingLD = MutableLiveData(false)
    val showRetryLoader = MutableLiveData(false)

    /** The MQTT connection's events, each handled as it comes. */
    val mqttEventLD = MutableLiveData<EventWrapper<ZMqttEvent>>()
    private val mqttObserver = ActionObserver(this, 8)

    init {
        mqttEventLD.observeForever(mqttObserver)
    }

    override fun onCleared() {
        mqttEventLD.removeObserver(mqttObserver)
    }

    val isRetryLoaderShown: Boolean get() = showRetryLoader.value == true

    fun isMqttPreferred(): Boolean = ChatConstants.mqttEnabled && isPollingLD.value != true

    fun fetchMessages() = repository.fetchConversation(conversationId)

    /** Stops waiting for MQTT: messages are fetched from now on. */
    fun switchToPolling() {
        isPollingLD.postValue(true)
        showRetryLoader.postValue(false)
        fetchMessages()
    }
}

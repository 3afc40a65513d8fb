package com.zomato.mqtt

/**
 * A subscriber of a [ZMqttClient]. Messages arrive on the main thread, only for the topics this
 * listener subscribed.
 */
interface MqttListener : MqttEventListener {
    fun onTopicsSubscribed(topic: Array<out String>) {}

    fun onMessageReceived(topic: String?, message: String?) {}

    fun onDeliveryComplete(count: Long) {}
}

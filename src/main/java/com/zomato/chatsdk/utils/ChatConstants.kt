package com.zomato.chatsdk.utils

/**
 * The chat's settings.
 */
object ChatConstants {
    /** Failed MQTT connections after which the chat polls instead. */
    const val maxMqttRetryCount = 3

    /** Whether messages arrive over MQTT at all. */
    @JvmStatic
    var mqttEnabled = true
}

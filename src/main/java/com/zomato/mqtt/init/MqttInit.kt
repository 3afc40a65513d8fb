package com.zomato.mqtt.init

/**
 * The MQTT module's set-up: the app gives it the [tracker] that hears its events and errors.
 */
object MqttInit {

    interface Tracker {
        fun logEvent(event: String)

        fun logException(throwable: Throwable)
    }

    @JvmStatic
    var tracker: Tracker? = null
}

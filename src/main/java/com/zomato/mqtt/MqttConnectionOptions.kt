package com.zomato.mqtt

import java.io.Serializable

/**
 * How a [ZMqttClient] reaches its broker. A config that returns no options gets the defaults; the
 * broker address then comes from the `app.mqtt.server_uri` setting (a system property), which
 * points at this machine unless set.
 */
data class MqttConnectionOptions(
    val serverUri: String = defaultServerUri(),
    val cleanSession: Boolean = true,
    val automaticReconnect: Boolean = true,
    val connectionTimeout: Int = 30,
) : Serializable {

    companion object {
        const val SERVER_URI_SETTING = "app.mqtt.server_uri"
        const val LOCAL_SERVER_URI = "tcp://127.0.0.1:1883"

        fun defaultServerUri(): String =
            System.getProperty(SERVER_URI_SETTING)?.takeIf { it.isNotBlank() } ?: LOCAL_SERVER_URI
    }
}

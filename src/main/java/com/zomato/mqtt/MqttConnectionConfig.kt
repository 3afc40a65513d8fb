package com.zomato.mqtt

import java.io.Serializable

/**
 * Credentials and keep-alive (seconds) the broker handed out for one connection.
 */
data class MqttConnectionConfig(
    val username: String,
    val password: String,
    val keepAliveInterval: Int,
) : Serializable

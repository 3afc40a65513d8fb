package com.zomato.mqtt

/**
 * What a [ZMqttClient] asks of its owner: the broker options (null for the defaults), the client
 * id, the password (read again on every connect) and whether to log.
 */
interface MqttClientConfig {
    fun getConnectionOptions(): MqttConnectionOptions?

    fun getClientId(): String

    /**
     * Called once, right after the underlying Paho client has been created.
     */
    fun onClientCreated()

    fun getPassword(): String?

    fun isLoggingEnabled(): Boolean
}

package com.zomato.mqtt

/**
 * Connection state of a [ZMqttClient]. Every callback has an empty default, so a listener
 * overrides only the states it reacts to.
 */
interface MqttConnectionListener {
    fun onMqttConnect() {}

    fun onMqttReconnect() {}

    fun onMqttConnectionLost() {}

    fun onMqttDisconnect() {}
}

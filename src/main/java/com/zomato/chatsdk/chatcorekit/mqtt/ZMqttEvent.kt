package com.zomato.chatsdk.chatcorekit.mqtt

/**
 * What the chat's MQTT connection reports.
 */
sealed class ZMqttEvent {
    object Connected : ZMqttEvent()
    object ConnectionFailed : ZMqttEvent()
    object ConnectionLost : ZMqttEvent()

    /** The connection's state; the shown state changes only when [shouldUpdate]. */
    class ConnectionStatus(val isConnected: Boolean, val shouldUpdate: Boolean = true) : ZMqttEvent()
}

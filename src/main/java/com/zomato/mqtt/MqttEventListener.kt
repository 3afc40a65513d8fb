package com.zomato.mqtt

/**
 * Every event of a [ZMqttClient]: the connection states and each change of the subscribed topic
 * set. A client reports them to the event listener it was created with (its tracker) and to every
 * subscribed [MqttListener].
 */
interface MqttEventListener : MqttConnectionListener {
    fun onMqttTopicsUpdate(topic: Array<String>) {}
}

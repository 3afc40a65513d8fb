package com.zomato.crystal.util.mqtt

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.zomato.mqtt.MqttEventListener

/**
 * Logs every event of an MQTT client to Jumbo: the event name, and for topic updates the topics
 * now subscribed.
 */
class ZMqttTracker : MqttEventListener {

    override fun onMqttConnect() {
        track("mqtt_connect", null)
    }

    override fun onMqttReconnect() {
        track("mqtt_reconnect", null)
    }

    override fun onMqttConnectionLost() {
        track("mqtt_connection_lost", null)
    }

    override fun onMqttDisconnect() {
        track("mqtt_disconnect", null)
    }

    override fun onMqttTopicsUpdate(topic: Array<String>) {
        track("mqtt_topics_update", topic.joinToString(","))
    }

    private fun track(eventName: String, value: String?) {
        val builder = JumboTableEvents.Builder()
        builder.eventName = eventName
        value?.let { builder.firstValue = it }
        Jumbo.logEvent(builder.build())
    }
}

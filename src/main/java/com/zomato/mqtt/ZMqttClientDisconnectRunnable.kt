package com.zomato.mqtt

import com.zomato.mqtt.init.MqttInit
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * Hears how a disconnect requested for [client] went: on success its listeners are told the connection is closed.
 */
class ZMqttClientDisconnectRunnable(private val client: ZMqttClient) : IMqttActionListener {

    override fun onSuccess(asyncActionToken: IMqttToken?) {
        MqttInit.tracker?.logEvent("DISCONNECT_SUCCESS")
        ZMqttClient.onDisconnected(client)
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        MqttInit.tracker?.logEvent("DISCONNECT_FAILURE")
    }
}

package com.zomato.mqtt

import com.zomato.mqtt.init.MqttInit
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * Hears how a connect requested for [client] went: on success the client's listeners get their topics, on failure
 * its connection listener is told and the client gives the connect up.
 */
class ZMqttClientConnectRunnable(private val client: ZMqttClient) : IMqttActionListener {

    override fun onSuccess(asyncActionToken: IMqttToken?) {
        MqttInit.tracker?.logEvent("CONNECT_SUCCESS")
        client.onConnectSuccess()
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        MqttInit.tracker?.logEvent("CONNECT_FAILURE")
        client.connectionListener?.onConnectFailure(asyncActionToken?.client?.clientId, exception?.message, true)
        client.handleConnectFailure()
    }
}

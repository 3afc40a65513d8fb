package com.zomato.mqtt

import java.io.Serializable

/**
 * A topic to subscribe: its name (MQTT filter, wildcards allowed), the quality of service and the
 * time the server attached to the subscription.
 */
data class MqttTopic(
    val name: String,
    val qos: Int? = null,
    val time: Long? = null,
) : Serializable {

    /**
     * The QoS sent to the broker: 0, 1 or 2, and 1 when the server gave none or an invalid one.
     */
    val subscribeQos: Int
        get() = qos?.takeIf { it in 0..2 } ?: 1
}

/*
 * Reacts to each emitted list of food-rescue subscriber channels. Every emission first clears the
 * centre floating view and tracks it. After that, nothing more happens if the list is null or the
 * activity is finishing or destroyed. Otherwise the activity's context, lifecycle and view model
 * are wired into the shared food-rescue handler. When a first channel exists, one process-wide
 * MQTT client is reused or created, set on the handler and subscribed to that channel's topics. An
 * empty list instead unsubscribes the handler from whatever client it already holds.
 */
package com.application.zomato.tabbed.home

import com.library.zomato.ordering.foodRescue.mqtt.ZFoodRescueMQTTClientProvider
import com.zomato.commons.polling.SubscriberChannel
import com.zomato.crystal.util.mqtt.ZMqttTracker
import com.zomato.mqtt.MqttConnectionConfig
import com.zomato.mqtt.MqttTopic
import com.zomato.mqtt.ZMqttClient

internal class FoodRescueSubscriptionObserver(
    private val activity: HomeActivity,
) : (List<SubscriberChannel>?) -> Unit {

    override fun invoke(mqttChannels: List<SubscriberChannel>?) {
        with(activity.binding) {
            centreFloatingViewContainer.removeAllViews()
            activity.viewModel.trackFloatingView()
        }
        if (mqttChannels == null) return
        // Only the first channel is used; any further channels in the list are ignored.
        val mqttChannel = mqttChannels.firstOrNull()
        if (activity.isFinishing || activity.isDestroyed) return
        val viewModel = activity.viewModel
        val lifecycle = activity.lifecycle
        val handler = activity.foodRescueHandler
        handler.context = activity
        handler.lifecycle = lifecycle
        handler.viewModel = viewModel
        handler.listener = viewModel
        if (mqttChannel != null) {
            // Lazily create the shared MQTT client (double-checked locking)
            var client = ZFoodRescueMQTTClientProvider.mqttClient
            if (client == null) {
                // The second read inside the lock stops two threads that both saw null from each
                // creating a client and overwriting the shared one.
                synchronized(ZFoodRescueMQTTClientProvider.Companion) {
                    client = ZFoodRescueMQTTClientProvider.mqttClient
                    if (client == null) {
                        client = ZMqttClient(
                            activity,
                            ZFoodRescueMQTTClientProvider.FoodRescueMQTTClientConfig(),
                            ZMqttTracker(),
                        )
                        ZFoodRescueMQTTClientProvider.mqttClient = client
                    }
                }
            }
            handler.mqttClient = client
            val names = mqttChannel.name
            // The client is attached to the handler even when nothing is subscribed here.
            if (names != null && mqttChannel.isClientValid()) {
                // Each name becomes its own topic, and all topics share the channel's qos and
                // time.
                val topics = names.map { MqttTopic(it, mqttChannel.qos, mqttChannel.time) }
                handler.mqttClient?.connectAndSubscribe(
                    topics,
                    handler,
                    MqttConnectionConfig(
                        checkNotNull(mqttChannel.client?.username),
                        checkNotNull(mqttChannel.client?.password),
                        checkNotNull(mqttChannel.client?.keepAliveInterval).toInt(),
                    ),
                    null,
                    null,
                )
            }
        } else {
            handler.mqttClient?.unsubscribe(handler)
        }
    }
}

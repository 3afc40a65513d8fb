/*
 * Holds one shared food rescue MQTT client, kept volatile so that other threads see it once set,
 * together with the config used to build it. The config builds a client ID from a food_rescue
 * prefix and the stored app id, uses the app's access token as the password, supplies no custom
 * connection options and turns logging off.
 */
package com.library.zomato.ordering.foodRescue.mqtt

import com.application.zomato.app.AppCommunicator
import com.application.zomato.app.ZomatoApp
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.mqtt.MqttClientConfig
import com.zomato.mqtt.MqttConnectionOptions
import com.zomato.mqtt.ZMqttClient

class ZFoodRescueMQTTClientProvider {

    companion object {
        @Volatile
        var mqttClient: ZMqttClient? = null
    }

    class FoodRescueMQTTClientConfig : MqttClientConfig {
        override fun getConnectionOptions(): MqttConnectionOptions? {
            return null
        }

        override fun getClientId(): String {
            return "food_rescue-${BasePreferencesManager.getString("app_id", "")}"
        }

        override fun onClientCreated() {}

        override fun getPassword(): String? {
            return (ZomatoApp.instance as AppCommunicator).getAccessToken()
        }

        override fun isLoggingEnabled(): Boolean {
            return false
        }
    }
}

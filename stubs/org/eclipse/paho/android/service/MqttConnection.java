// Stand-in for Paho's Android MqttConnection (not in the pom): f(activityToken) disconnects and answers the token.
package org.eclipse.paho.android.service;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttConnection {
    private final MqttAndroidClient client;

    MqttConnection(MqttAndroidClient client) {
        this.client = client;
    }

    /**
     * Answers the client's token directly; Paho's MqttConnection instead reports through its
     * service's activity callback.
     */
    public void f(final String activityToken) {
        try {
            client.disconnect(null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    client.complete(activityToken, null);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    client.complete(activityToken, exception);
                }
            });
        } catch (MqttException e) {
            client.complete(activityToken, e);
        }
    }
}

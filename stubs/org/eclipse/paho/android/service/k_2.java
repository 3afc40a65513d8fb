// Stand-in for Paho's Android MqttTokenAndroid (not in the pom) under its R8 names: a is the listener told when the
// request completes.
package org.eclipse.paho.android.service;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;

public class k_2 {
    public final MqttAndroidClient client;
    public volatile IMqttActionListener a;

    public k_2(MqttAndroidClient client) {
        this.client = client;
    }

    void complete(Throwable error) {
        IMqttActionListener listener = a;
        if (listener == null) return;
        if (error == null) listener.onSuccess(null);
        else listener.onFailure(null, error);
    }
}

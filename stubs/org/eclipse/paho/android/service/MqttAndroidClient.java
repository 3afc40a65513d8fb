// Stand-in for Paho's Android service client (org.eclipse.paho.android.service, not in the pom) under its R8 member
// names: e is the service, f the connection's handle in it, i(token) keeps a token under the id the service answers to.
package org.eclipse.paho.android.service;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttAndroidClient extends MqttAsyncClient {
    public final MqttService e = new MqttService();
    public final String f;
    private final Map<String, k_2> tokens = new HashMap<>();
    private int nextToken;

    public MqttAndroidClient(String serverURI, String clientId, MqttClientPersistence persistence) throws MqttException {
        super(serverURI, clientId, persistence);
        f = serverURI + ":" + clientId;
        e.g.put(f, new MqttConnection(this));
    }

    public synchronized String i(k_2 token) {
        String id = Integer.toString(nextToken++);
        tokens.put(id, token);
        return id;
    }

    /** The service answered the request of the token kept under [id]. */
    synchronized void complete(String id, Throwable error) {
        k_2 token = tokens.remove(id);
        if (token != null) token.complete(error);
    }
}

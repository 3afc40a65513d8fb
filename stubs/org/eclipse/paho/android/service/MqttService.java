// Stand-in for Paho's Android MqttService (not in the pom) under its R8 names: g holds the connections by handle,
// h(handle) gives one, j() stops the service once no connection is left.
package org.eclipse.paho.android.service;

import java.util.HashMap;
import java.util.Map;

public class MqttService {
    public final Map<String, MqttConnection> g = new HashMap<>();
    public boolean stopped;

    public MqttConnection h(String clientHandle) {
        MqttConnection connection = g.get(clientHandle);
        if (connection == null) throw new IllegalArgumentException("Invalid ClientHandle");
        return connection;
    }

    public void j() {
        stopped = g.isEmpty();
    }
}

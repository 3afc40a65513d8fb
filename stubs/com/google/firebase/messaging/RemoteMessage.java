// Stand-in for Firebase Cloud Messaging's RemoteMessage (no registry in the pom serves Firebase): I() is the data
// payload the message carries.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> I() {
        return data;
    }
}

// Stand-in for Firebase Analytics' AnalyticsConnector (no registry in the pom serves Firebase): c registers a listener
// for the events of an origin (null when the origin is taken), logEvent logs an event under an origin.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    Object c(String origin, AnalyticsConnectorListener listener);

    void logEvent(String origin, String name, Bundle params);

    interface AnalyticsConnectorListener {
        void onMessageTriggered(int id, Bundle extras);
    }
}

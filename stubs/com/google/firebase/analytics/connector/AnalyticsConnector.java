// Stand-in for Firebase Analytics' AnalyticsConnector (no registry in the pom serves Firebase).
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}

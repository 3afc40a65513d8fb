// Stand-in for Crashlytics' AnalyticsEventLogger under its R8 name a_2 (no registry in the pom serves Firebase): h logs a crash event's parameters.
package com.google.firebase.crashlytics.internal.analytics;

public interface a_2 {
    void h(android.os.Bundle params);
}

// Stand-in for Crashlytics' CrashlyticsOriginAnalyticsEventLogger under its R8 name d_2 (no registry in the pom serves
// Firebase): h logs a crash event under the Crashlytics origin.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class d_2 implements a_2 {
    private final AnalyticsConnector connector;

    public d_2(AnalyticsConnector connector) {
        this.connector = connector;
    }

    @Override
    public void h(Bundle params) {
        connector.logEvent("clx", "_ae", params);
    }
}

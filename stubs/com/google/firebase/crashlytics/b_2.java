// Stand-in for Crashlytics' CrashlyticsAnalyticsListener under its R8 name b_2 (no registry in the pom serves Firebase):
// analytics events go to the breadcrumb receiver b, those of Crashlytics' own origin to the logger a.
package com.google.firebase.crashlytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;

public class b_2 implements AnalyticsConnector.AnalyticsConnectorListener {
    public volatile BreadcrumbAnalyticsEventReceiver b;
    public volatile com.google.firebase.crashlytics.internal.analytics.a_2 a;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        if (extras == null) {
            return;
        }
        if ("clx".equals(extras.getString("_o")) && a != null) {
            a.h(extras);
        } else if (b != null) {
            b.h(extras);
        }
    }
}

// Stand-in for the Facebook SDK's FeatureManager (see com.facebook.FacebookSdk): a(callback, feature) tells the callback
// (a_2, e(enabled)) whether a feature is on, b(feature) tells it directly. A feature is on unless the system property
// app.facebook.feature.<Feature> is "false".
package com.facebook.internal;

public final class FeatureManager {
    public interface a_2 {
        void e(boolean enabled);
    }

    public enum Feature {
        CrashReport,
        ErrorReport,
        AnrReport,
        CrashShield,
        ThreadCheck
    }

    private FeatureManager() {
    }

    public static void a(a_2 callback, Feature feature) {
        callback.e(b(feature));
    }

    public static boolean b(Feature feature) {
        return !"false".equals(System.getProperty("app.facebook.feature." + feature.name()));
    }
}

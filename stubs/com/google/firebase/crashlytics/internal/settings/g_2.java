// Stand-in for Crashlytics' SettingsJsonParser under its R8 name g_2 (no registry in the pom serves Firebase): a is its time provider.
package com.google.firebase.crashlytics.internal.settings;

public class g_2 {
    public final com.google.firebase.crashlytics.internal.common.SystemCurrentTimeProvider a;

    public g_2(com.google.firebase.crashlytics.internal.common.SystemCurrentTimeProvider timeProvider) {
        this.a = timeProvider;
    }
}

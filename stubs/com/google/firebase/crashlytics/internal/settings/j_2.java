// Stand-in for Crashlytics' SettingsRequest under its R8 name j_2 (no registry in the pom serves Firebase): what a settings call sends.
package com.google.firebase.crashlytics.internal.settings;

public class j_2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final com.google.firebase.crashlytics.internal.common.I e;
    public final String f;
    public final String g;
    public final String h;
    public final int i;

    public j_2(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion,
            com.google.firebase.crashlytics.internal.common.I idManager, String instanceId, String displayVersion,
            String buildVersion, int deliveryMechanism) {
        this.a = googleAppId;
        this.b = deviceModel;
        this.c = osBuildVersion;
        this.d = osDisplayVersion;
        this.e = idManager;
        this.f = instanceId;
        this.g = displayVersion;
        this.h = buildVersion;
        this.i = deliveryMechanism;
    }
}

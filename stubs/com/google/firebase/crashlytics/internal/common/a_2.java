// Stand-in for Crashlytics' AppData under its R8 name a_2 (no registry in the pom serves Firebase): a app id, b build id, c per-library build ids,
// d installer, e package, f version code, g version name, h Unity version provider.
package com.google.firebase.crashlytics.internal.common;

import java.util.List;

public class a_2 {
    public final String a;
    public final String b;
    public final List<d_2> c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final com.google.firebase.crashlytics.internal.d_2 h;

    public a_2(String googleAppId, String buildId, List<d_2> buildIdInfos, String installerPackageName,
            String packageName, String versionCode, String versionName, com.google.firebase.crashlytics.internal.d_2 unity) {
        this.a = googleAppId;
        this.b = buildId;
        this.c = buildIdInfos;
        this.d = installerPackageName;
        this.e = packageName;
        this.f = versionCode;
        this.g = versionName;
        this.h = unity;
    }
}

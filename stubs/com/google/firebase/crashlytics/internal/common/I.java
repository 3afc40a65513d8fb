// Stand-in for Crashlytics' IdManager under its R8 name I (no registry in the pom serves Firebase): c() is the installer's package name, h the
// pattern stripped from device strings (a slash, which separates manufacturer and model).
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;

public class I {
    public static final String h = java.util.regex.Pattern.quote("/");
    public final Context a;
    public final String b;

    public I(Context context, String packageName, com.google.firebase.installations.d_2 installations, E arbiter) {
        this.a = context;
        this.b = packageName;
    }

    public String c() {
        return a.getPackageManager().getInstallerPackageName(b);
    }
}

// Stand-in for Crashlytics' UnityVersionProvider under its R8 name d_2 (no registry in the pom serves Firebase): a is the app context it reads.
package com.google.firebase.crashlytics.internal;

public class d_2 {
    public final android.content.Context a;

    public d_2(android.content.Context context) {
        this.a = context;
    }
}

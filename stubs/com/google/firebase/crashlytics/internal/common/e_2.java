// Stand-in for Crashlytics' CLSUUID under its R8 name e_2 (no registry in the pom serves Firebase): making one sets b, the id of this session.
package com.google.firebase.crashlytics.internal.common;

public class e_2 {
    public static String b;

    public e_2(I idManager) {
        b = java.util.UUID.randomUUID().toString().replace("-", "");
    }
}

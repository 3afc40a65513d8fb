// Stand-in for Crashlytics' BuildIdInfo under its R8 name d_2 (no registry in the pom serves Firebase): a library, its architecture and build id.
package com.google.firebase.crashlytics.internal.common;

public class d_2 {
    public final String a;
    public final String b;
    public final String c;

    public d_2(String libraryName, String arch, String buildId) {
        this.a = libraryName;
        this.b = arch;
        this.c = buildId;
    }
}

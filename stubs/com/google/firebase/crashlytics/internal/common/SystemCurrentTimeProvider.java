// Stand-in for Crashlytics' SystemCurrentTimeProvider (no registry in the pom serves Firebase): a() is the time now in ms.
package com.google.firebase.crashlytics.internal.common;

public class SystemCurrentTimeProvider {
    public long a() {
        return System.currentTimeMillis();
    }
}

// Stand-in for Crashlytics' UserMetadata under its R8 name m (no registry in the pom serves Firebase): the custom keys of session a.
package com.google.firebase.crashlytics.internal.metadata;

public class m {
    public final String a;
    public final java.util.Map<String, String> b = new java.util.concurrent.ConcurrentHashMap<>();

    public m(String sessionId, com.google.firebase.crashlytics.internal.persistence.b_2 fileStore,
            com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker worker) {
        this.a = sessionId;
    }
}

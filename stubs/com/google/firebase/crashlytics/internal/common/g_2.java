// Stand-in for Crashlytics' CrashlyticsAppQualitySessionsSubscriber under its R8 name g_2 (no registry in the pom serves Firebase): keeps the
// session id that Firebase Sessions reports.
package com.google.firebase.crashlytics.internal.common;

public class g_2 implements com.google.firebase.sessions.api.SessionSubscriber {
    public final E a;
    public final com.google.firebase.crashlytics.internal.persistence.b_2 b;
    public volatile String c;

    public g_2(E arbiter, com.google.firebase.crashlytics.internal.persistence.b_2 fileStore) {
        this.a = arbiter;
        this.b = fileStore;
    }

    @Override
    public void a(String sessionId) {
        c = sessionId;
    }
}

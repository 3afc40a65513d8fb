// Stand-in for Crashlytics' CrashlyticsController under its R8 name w (no registry in the pom serves Firebase): e its background worker, j the
// native component, l the open session, m the last uncaught exception, n the installed exception handler.
package com.google.firebase.crashlytics.internal.common;

public class w {
    public final android.content.Context a;
    public final CrashlyticsBackgroundWorker e;
    public final com.google.firebase.crashlytics.internal.b_2 j;
    public volatile String l;
    public volatile Throwable m;
    public D n;

    public w(android.content.Context context, CrashlyticsBackgroundWorker worker, I idManager, E arbiter,
            com.google.firebase.crashlytics.internal.persistence.b_2 fileStore, B crashMarker, a_2 appData,
            com.google.firebase.crashlytics.internal.metadata.m userMetadata,
            com.google.firebase.crashlytics.internal.metadata.e_2 logFileManager, K reportingCoordinator,
            com.google.firebase.crashlytics.internal.b_2 nativeComponent,
            com.google.firebase.crashlytics.internal.analytics.a_2 eventLogger, g_2 sessionsSubscriber) {
        this.a = context;
        this.e = worker;
        this.j = nativeComponent;
    }
}

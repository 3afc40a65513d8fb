// Stand-in for Crashlytics' CrashlyticsCore under its R8 name A (no registry in the pom serves Firebase): a context, b data-collection arbiter, c
// on-demand counter, e/f initialization and crash markers, g controller, h id manager, i file store, k event logger,
// m background worker, n sessions subscriber, o native component, p Remote Config proxy; b(settings) finishes startup.
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import com.google.firebase.crashlytics.internal.settings.f_2;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public class A {
    public final Context a;
    public final E b;
    public final AtomicInteger c = new AtomicInteger();
    public B e;
    public B f;
    public w g;
    public final I h;
    public final com.google.firebase.crashlytics.internal.persistence.b_2 i;
    public final com.google.firebase.crashlytics.internal.breadcrumbs.b_2 j;
    public final com.google.firebase.crashlytics.internal.analytics.a_2 k;
    public final CrashlyticsBackgroundWorker m;
    public final g_2 n;
    public final com.google.firebase.crashlytics.internal.b_2 o;
    public final com.google.firebase.crashlytics.internal.h_2 p;

    public A(com.google.firebase.f_2 app, I idManager, com.google.firebase.crashlytics.internal.b_2 nativeComponent,
            E arbiter, com.google.firebase.crashlytics.internal.breadcrumbs.b_2 breadcrumbSource,
            com.google.firebase.crashlytics.internal.analytics.a_2 eventLogger,
            com.google.firebase.crashlytics.internal.persistence.b_2 fileStore, ExecutorService crashHandlerExecutor,
            g_2 sessionsSubscriber, com.google.firebase.crashlytics.internal.h_2 remoteConfigProxy) {
        this.a = app.a;
        this.b = arbiter;
        this.h = idManager;
        this.o = nativeComponent;
        this.j = breadcrumbSource;
        this.k = eventLogger;
        this.i = fileStore;
        this.m = new CrashlyticsBackgroundWorker(crashHandlerExecutor);
        this.n = sessionsSubscriber;
        this.p = remoteConfigProxy;
    }

    /** Finishes the background initialization: the initialization marker goes once it is done. */
    public void b(f_2 settings) {
        if (e != null) {
            new File(e.b.b, e.a).delete();
        }
    }
}

// Stand-in for Crashlytics' AnalyticsDeferredProxy under its R8 name a_2 (no registry in the pom serves Firebase): a is the event logger in use,
// b the breadcrumb source in use and c the breadcrumb handlers kept while breadcrumbs are off.
package com.google.firebase.crashlytics;

public class a_2 {
    public volatile com.google.firebase.crashlytics.internal.analytics.a_2 a;

    public a_2(com.google.firebase.crashlytics.internal.analytics.a_2 logger) {
        this.a = logger;
    }

    public volatile com.google.firebase.crashlytics.internal.breadcrumbs.b_2 b =
            new com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource();
    public final java.util.List<com.google.firebase.crashlytics.internal.breadcrumbs.a_2> c = new java.util.ArrayList<>();

    public a_2(com.google.firebase.inject.a_2<com.google.firebase.analytics.connector.AnalyticsConnector> deferred) {
    }
}

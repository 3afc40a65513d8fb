// Stand-in for Crashlytics' SessionReportingCoordinator under its R8 name K (no registry in the pom serves Firebase): c builds it over the file
// store, keeping the app's data for the reports.
package com.google.firebase.crashlytics.internal.common;

public class K {
    public final com.google.firebase.crashlytics.internal.persistence.b_2 a;
    public final a_2 b;

    private K(com.google.firebase.crashlytics.internal.persistence.b_2 fileStore, a_2 appData) {
        this.a = fileStore;
        this.b = appData;
    }

    public static K c(android.content.Context context, I idManager,
            com.google.firebase.crashlytics.internal.persistence.b_2 fileStore, a_2 appData,
            com.google.firebase.crashlytics.internal.metadata.e_2 logFileManager,
            com.google.firebase.crashlytics.internal.metadata.m userMetadata,
            com.google.firebase.crashlytics.internal.stacktrace.a_2 trimmer,
            com.google.firebase.crashlytics.internal.settings.f_2 settings, java.util.concurrent.atomic.AtomicInteger counter,
            g_2 sessionsSubscriber) {
        return new K(fileStore, appData);
    }
}

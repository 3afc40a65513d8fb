// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (no registry in the pom serves Firebase): b() is the report's file.
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsReportWithSessionId {
    private final java.io.File file;

    public CrashlyticsReportWithSessionId(java.io.File file) {
        this.file = file;
    }

    public java.io.File b() {
        return file;
    }
}

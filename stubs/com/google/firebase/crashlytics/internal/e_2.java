// Stand-in for Crashlytics' Logger under its R8 name e_2 (no registry in the pom serves Firebase): c is the shared logger, a(level) tells whether it logs
// at that level.
package com.google.firebase.crashlytics.internal;

public class e_2 {
    public static final e_2 c = new e_2("FirebaseCrashlytics");
    private final String tag;

    public e_2(String tag) {
        this.tag = tag;
    }

    public boolean a(int level) {
        return android.util.Log.isLoggable(tag, level);
    }

    /** Logs an error. */
    public void b() {
        android.util.Log.e(tag, "Crashlytics error");
    }
}

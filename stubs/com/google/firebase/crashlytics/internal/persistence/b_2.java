// Stand-in for Crashlytics' FileStore under its R8 name b_2 (no registry in the pom serves Firebase): b is its directory in the app's files.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public class b_2 {
    public final File b;

    public b_2(android.content.Context context) {
        b = new File(context.getFilesDir(), ".crashlytics.v3");
        b.mkdirs();
    }
}

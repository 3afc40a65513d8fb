// Stand-in for Firebase's FirebaseApp under its R8 name f_2 (no registry in the pom serves Firebase): a is the app context, c its options (c.b the
// application id); a() checks that the app is usable.
package com.google.firebase;

import android.content.Context;

public class f_2 {
    public final Context a;
    public final Options c;

    public f_2(Context context, String applicationId) {
        this.a = context;
        this.c = new Options(applicationId);
    }

    public void a() {
        if (a == null) {
            throw new IllegalStateException("FirebaseApp has no context");
        }
    }

    public static final class Options {
        public final String b;

        public Options(String applicationId) {
            this.b = applicationId;
        }
    }
}

// Stand-in for Firebase Messaging's WakeLockHolder under its R8 name B (no registry in the pom serves Firebase): b(intent) ends the wakeful work that the
// intent started.
package com.google.firebase.messaging;

import android.content.Intent;

public final class B {
    static final String EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent";

    private B() {
    }

    public static void b(Intent intent) {
        intent.removeExtra(EXTRA_WAKEFUL_INTENT);
    }
}

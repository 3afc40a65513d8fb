// Stand-in for Firebase Messaging's WithinAppServiceConnection under its R8 name D (no registry in the pom serves
// Firebase): a_2 is a request bound to the messaging service, with its intent a and the source b of the task that
// ends with it.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class D {
    public static final class a_2 {
        public final Intent a;
        public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

        public a_2(Intent a) {
            this.a = a;
        }
    }
}

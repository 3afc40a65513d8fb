// Stand-in for Firestore's LocalStore under its R8 name g_2 (no registry in the pom serves Firestore): persistence a,
// the user's index manager b, local view references h, target cache i and the active targets j by id; d(old, new, change) tells whether updated
// target data is worth saving.
package com.google.firebase.firestore.local;

import android.util.SparseArray;

import com.google.firebase.firestore.auth.c_2;

import java.util.concurrent.TimeUnit;

public final class g_2 {
    private static final long RESUME_TOKEN_MAX_AGE_MICROS = TimeUnit.MINUTES.toMicros(5);

    public final SQLitePersistence a;
    public final IndexManager b;
    public final ReferenceSet h = new ReferenceSet();
    public final TargetCache i;
    public final SparseArray<W> j = new SparseArray<>();

    public g_2(SQLitePersistence a, TargetCache i, c_2 user) {
        this.a = a;
        this.b = a.b(user);
        this.i = i;
    }

    public static boolean d(W oldData, W newData, h_2 change) {
        if (newData.g.length == 0) {
            return false;
        }
        if (oldData.g.length == 0 || newData.e - oldData.e >= RESUME_TOKEN_MAX_AGE_MICROS) {
            return true;
        }
        return change != null && change.c.size() + change.d.size() > 0;
    }
}

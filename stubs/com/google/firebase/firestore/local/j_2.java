// Stand-in for a Firestore row callback under its R8 name j_2 (no registry in the pom serves Firestore): kind 2 marks a
// one-element flag array once a row is seen.
package com.google.firebase.firestore.local;

import android.database.Cursor;

import java.util.function.Consumer;

public final class j_2 implements Consumer<Cursor> {
    private final Object target;
    private final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Cursor row) {
        if (kind != 2) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        ((Object[]) target)[0] = Boolean.TRUE;
    }
}

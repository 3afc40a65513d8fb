// Stand-in for Firestore's SQLiteOverlayMigrationManager under its R8 name H (no registry in the pom serves Firestore):
// a is the persistence whose overlays it builds.
package com.google.firebase.firestore.local;

public final class H {
    public final SQLitePersistence a;

    public H(SQLitePersistence a) {
        this.a = a;
    }
}

// Stand-in for Firestore's SQLitePersistence (no registry in the pom serves Firestore), with the R8 member names the app
// uses: i runs a transaction, n(sql) makes a query, m(sql, args) executes a statement, a/b/c give a user's overlay
// cache, index manager and mutation queue, e() the reference delegate and e the remote document cache.
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.firestore.auth.c_2;
import com.google.firebase.firestore.util.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class SQLitePersistence {
    public final RemoteDocumentCache e;
    final SQLiteDatabase db;
    private final ReferenceDelegate referenceDelegate = new ReferenceDelegate();
    private final Map<c_2, DocumentOverlayCache> overlayCaches = new ConcurrentHashMap<>();

    public SQLitePersistence(SQLiteDatabase db) {
        this.db = db;
        this.e = new RemoteDocumentCache(db);
    }

    public ReferenceDelegate e() {
        return referenceDelegate;
    }

    public void i(String action, Runnable operation) {
        Logger.a("SQLitePersistence", "Starting transaction: %s", action);
        db.beginTransaction();
        try {
            operation.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public Query n(String sql) {
        return new Query(sql);
    }

    public void m(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    public DocumentOverlayCache a(c_2 user) {
        return overlayCaches.computeIfAbsent(user, key -> new DocumentOverlayCache());
    }

    public IndexManager b(c_2 user) {
        return new IndexManager(user);
    }

    public G c(c_2 user, IndexManager indexManager) {
        return new G(this, user);
    }

    /** A query on the database: c(consumer) passes each row to the consumer and counts them, d() opens a cursor. */
    public final class Query {
        private final String sql;

        Query(String sql) {
            this.sql = sql;
        }

        public int c(Consumer<Cursor> consumer) {
            int rows = 0;
            try (Cursor cursor = d()) {
                while (cursor.moveToNext()) {
                    rows++;
                    consumer.accept(cursor);
                }
            }
            return rows;
        }

        public Cursor d() {
            return db.rawQuery(sql, null);
        }
    }
}

// Stand-in for Firestore's RemoteDocumentCache (no registry in the pom serves Firestore): getAll(keys) reads the saved
// contents of each document from the remote_documents table; a missing document maps to null.
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.HashMap;
import java.util.Map;

public class RemoteDocumentCache {
    private final SQLiteDatabase db;

    RemoteDocumentCache(SQLiteDatabase db) {
        this.db = db;
    }

    public Map<DocumentKey, byte[]> getAll(Iterable<DocumentKey> keys) {
        Map<DocumentKey, byte[]> documents = new HashMap<>();
        for (DocumentKey key : keys) {
            try (Cursor cursor = db.rawQuery("SELECT contents FROM remote_documents WHERE path = ?",
                    new String[] {key.toString()})) {
                documents.put(key, cursor.moveToFirst() ? cursor.getBlob(0) : null);
            }
        }
        return documents;
    }

    /** Up to limit documents of the collection group past offset, in key order. */
    public Map<DocumentKey, com.google.firebase.firestore.model.MutableDocument> b(String collectionGroup,
            com.google.firebase.firestore.model.FieldIndex.IndexOffset offset, int limit) {
        Map<DocumentKey, com.google.firebase.firestore.model.MutableDocument> documents = new HashMap<>();
        String after = offset.d != null ? offset.d.toString() : "";
        try (Cursor cursor = db.rawQuery("SELECT path FROM remote_documents WHERE path LIKE ? AND path > ? ORDER BY path LIMIT ?",
                new String[] {"%" + collectionGroup + "/%", after, String.valueOf(limit)})) {
            while (cursor.moveToNext()) {
                DocumentKey key = new DocumentKey(cursor.getString(0));
                documents.put(key, a(key));
            }
        }
        return documents;
    }

    /** The document at key, or one not known to exist. */
    public com.google.firebase.firestore.model.MutableDocument a(DocumentKey key) {
        return com.google.firebase.firestore.model.MutableDocument.n(key);
    }
}

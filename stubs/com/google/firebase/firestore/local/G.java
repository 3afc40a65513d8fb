// Stand-in for Firestore's SQLiteMutationQueue under its R8 name G (no registry in the pom serves Firestore): j() reads
// the user's mutation batches, with the keys each changes, from the document_mutations table.
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.auth.c_2;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.mutation.MutationBatch;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class G {
    private final SQLitePersistence persistence;
    private final c_2 user;

    G(SQLitePersistence persistence, c_2 user) {
        this.persistence = persistence;
        this.user = user;
    }

    public List<MutationBatch> j() {
        Map<Integer, Set<DocumentKey>> keysByBatch = new TreeMap<>();
        try (Cursor cursor = persistence.db.rawQuery(
                "SELECT batch_id, path FROM document_mutations WHERE uid = ?", new String[] {user.getUid()})) {
            while (cursor.moveToNext()) {
                keysByBatch.computeIfAbsent(cursor.getInt(0), id -> new HashSet<>())
                        .add(new DocumentKey(cursor.getString(1)));
            }
        }
        List<MutationBatch> batches = new ArrayList<>();
        for (Map.Entry<Integer, Set<DocumentKey>> batch : keysByBatch.entrySet()) {
            batches.add(new MutationBatch(batch.getKey(), batch.getValue()));
        }
        return batches;
    }
}

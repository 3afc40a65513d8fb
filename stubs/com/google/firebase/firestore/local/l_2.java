// Stand-in for Firestore's LruGarbageCollector under its R8 name l_2 (no registry in the pom serves Firestore):
// collect(active) drops cached targets that no query listens to any more, every d milliseconds through its scheduler
// a_2 (queue a, local store b, c set once it has run).
package com.google.firebase.firestore.local;

import android.util.SparseArray;

import com.google.firebase.firestore.util.AsyncQueue;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class l_2 {
    public static final long d = TimeUnit.MINUTES.toMillis(5);

    private final TargetCache targetCache;

    public l_2(TargetCache targetCache) {
        this.targetCache = targetCache;
    }

    /** Removes every cached target that is not in activeTargets and returns how many were removed. */
    public int collect(SparseArray<W> activeTargets) {
        int removed = 0;
        for (Iterator<Integer> ids = targetCache.targets.keySet().iterator(); ids.hasNext(); ) {
            if (activeTargets.get(ids.next()) == null) {
                ids.remove();
                removed++;
            }
        }
        return removed;
    }

    public static final class a_2 {
        public final AsyncQueue a;
        public final g_2 b;
        public boolean c;
        public final l_2 this$0;

        public a_2(l_2 garbageCollector, AsyncQueue a, g_2 b) {
            this.this$0 = garbageCollector;
            this.a = a;
            this.b = b;
        }
    }
}

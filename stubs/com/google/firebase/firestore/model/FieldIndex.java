// Stand-in for Firestore's FieldIndex (no registry in the pom serves Firebase): IndexOffset is how far an index has read (c read time, d last key, e
// largest batch id); b(document) is the offset just past a document.
package com.google.firebase.firestore.model;

public final class FieldIndex {
    private FieldIndex() {
    }

    public abstract static class IndexOffset implements Comparable<IndexOffset> {
        public final long c;
        public final DocumentKey d;
        public final int e;

        protected IndexOffset(long readTime, DocumentKey key, int largestBatchId) {
            this.c = readTime;
            this.d = key;
            this.e = largestBatchId;
        }

        public static IndexOffset b(g_2 document) {
            return new b_2(document.getReadTime(), document.getKey(), -1);
        }

        @Override
        public int compareTo(IndexOffset other) {
            int byTime = Long.compare(c, other.c);
            if (byTime != 0) {
                return byTime;
            }
            int byKey = d == null ? (other.d == null ? 0 : -1) : (other.d == null ? 1 : d.compareTo(other.d));
            return byKey != 0 ? byKey : Integer.compare(e, other.e);
        }
    }
}

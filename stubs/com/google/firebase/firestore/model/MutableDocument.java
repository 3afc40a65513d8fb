// Stand-in for Firestore's MutableDocument (no registry in the pom serves Firebase): n(key) is a document not known to exist.
package com.google.firebase.firestore.model;

public final class MutableDocument implements g_2 {
    private final DocumentKey key;
    private final long readTime;

    public MutableDocument(DocumentKey key, long readTime) {
        this.key = key;
        this.readTime = readTime;
    }

    public static MutableDocument n(DocumentKey key) {
        return new MutableDocument(key, 0);
    }

    @Override
    public DocumentKey getKey() {
        return key;
    }

    @Override
    public long getReadTime() {
        return readTime;
    }
}

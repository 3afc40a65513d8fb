// Stand-in for Firestore's User under its R8 name c_2 (no registry in the pom serves Firestore): a signed-in user id.
package com.google.firebase.firestore.auth;

public final class c_2 {
    private final String uid;

    public c_2(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && uid.equals(((c_2) o).uid);
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }
}

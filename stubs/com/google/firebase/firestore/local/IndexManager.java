// Stand-in for Firestore's IndexManager (no registry in the pom serves Firestore): the query indexes of one user,
// usable once start() has run.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.auth.c_2;

public class IndexManager {
    final c_2 user;
    volatile boolean started;

    IndexManager(c_2 user) {
        this.user = user;
    }

    public void start() {
        started = true;
    }
}

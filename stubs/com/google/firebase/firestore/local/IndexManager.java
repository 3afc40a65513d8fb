// Stand-in for Firestore's IndexManager (no registry in the pom serves Firestore): the query indexes of one user.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.auth.c_2;

public class IndexManager {
    final c_2 user;

    IndexManager(c_2 user) {
        this.user = user;
    }
}

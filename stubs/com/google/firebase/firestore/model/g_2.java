// Stand-in for Firestore's Document under its R8 name g_2 (no registry in the pom serves Firebase): its key and the version it was read at.
package com.google.firebase.firestore.model;

public interface g_2 {
    DocumentKey getKey();

    long getReadTime();
}

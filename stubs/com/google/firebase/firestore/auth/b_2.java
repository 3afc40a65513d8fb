// Stand-in for Firestore's FirebaseAuthCredentialsProvider under its R8 name b_2 (no registry in the pom serves Firebase): a is the auth provider once
// available; e() notes a token change.
package com.google.firebase.firestore.auth;

public class b_2 {
    public com.google.firebase.auth.internal.a_2 a;
    public int tokenCounter;

    public synchronized void e() {
        tokenCounter++;
    }
}

// Stand-in for Firestore's FirebaseAppCheckTokenProvider under its R8 name a_2 (no registry in the pom serves Firebase):
// a is the App Check provider once available.
package com.google.firebase.firestore.auth;

public class a_2 {
    public com.google.firebase.appcheck.interop.a_2 a;
}

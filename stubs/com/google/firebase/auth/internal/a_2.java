// Stand-in for Firebase Auth's InternalAuthProvider under its R8 name a_2 (no registry in the pom serves Firebase): c() starts listening for token changes.
package com.google.firebase.auth.internal;

public interface a_2 {
    void c();
}

// Stand-in for Firebase App Check's InteropAppCheckTokenProvider under its R8 name a_2 (no registry in the pom serves
// Firebase): b starts listening for token changes.
package com.google.firebase.appcheck.interop;

public interface a_2 {
    void b();
}

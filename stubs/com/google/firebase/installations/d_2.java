// Stand-in for Firebase's FirebaseInstallationsApi under its R8 name d_2 (no registry in the pom serves Firebase).
package com.google.firebase.installations;

public interface d_2 {
}

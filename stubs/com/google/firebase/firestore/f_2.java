// Stand-in for Firestore's FirebaseFirestore under its R8 name f_2 (no registry in the pom serves Firebase).
package com.google.firebase.firestore;

public class f_2 {
}

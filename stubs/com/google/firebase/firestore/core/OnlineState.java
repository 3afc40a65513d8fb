// Stand-in for Firestore's OnlineState (no registry in the pom serves Firestore).
package com.google.firebase.firestore.core;

public enum OnlineState {
    UNKNOWN,
    ONLINE,
    OFFLINE
}

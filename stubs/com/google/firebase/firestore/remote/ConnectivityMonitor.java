// Stand-in for Firestore's ConnectivityMonitor (no registry in the pom serves Firestore).
package com.google.firebase.firestore.remote;

public interface ConnectivityMonitor {
    enum NetworkStatus {
        UNREACHABLE,
        REACHABLE
    }
}

// Stand-in for Firestore's Stream (no registry in the pom serves Firestore): the states of a stream, and the callback
// told (e()) when a stream opens.
package com.google.firebase.firestore.remote;

public interface Stream {
    enum State {
        Initial, Open, Healthy
    }

    interface StreamCallback {
        void e();
    }
}

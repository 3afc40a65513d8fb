// Stand-in for Firestore's RemoteStore under its R8 name v (no registry in the pom serves Firestore): e tracks the
// online state, f tells whether the network may be used, d() restarts the streams.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.core.OnlineState;

public class v {
    public final r e = new r();
    public boolean f;

    /** Restarts the streams: the online state is unknown until they report again. */
    public void d() {
        e.a = OnlineState.UNKNOWN;
    }
}

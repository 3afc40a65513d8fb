// Stand-in for Firestore's OnlineStateTracker under its R8 name r (no registry in the pom serves Firestore): a is the
// tracked online state.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.core.OnlineState;

public class r {
    public OnlineState a = OnlineState.UNKNOWN;

    /** OnlineStateCallback under its R8 name a_2. */
    public interface a_2 {
    }
}

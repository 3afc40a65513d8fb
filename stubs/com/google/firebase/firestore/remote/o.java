// Stand-in for Firestore's GrpcCallProvider under its R8 name o (no registry in the pom serves Firestore): a(channel)
// handles a change of the channel's connectivity state.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.util.Logger;

public class o {
    public void a(io.grpc.android.a_2.a_3 channel) {
        Logger.a("GrpcCallProvider", "Current gRPC connectivity state: %s", channel.a);
    }
}

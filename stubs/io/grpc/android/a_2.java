// Stand-in for gRPC's AndroidChannelBuilder under its R8 name a_2 (grpc-android is not in the pom); a_3 is its Android
// channel, whose connectivity state is a.
package io.grpc.android;

public final class a_2 {
    public static final class a_3 {
        public volatile String a = "IDLE";
    }
}

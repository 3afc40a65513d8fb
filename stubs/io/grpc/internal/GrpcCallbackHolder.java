// Stand-in for a gRPC stream-listener holder (gRPC is not served here): the listener told when the stream is ready.
package io.grpc.internal;

public final class GrpcCallbackHolder {
    public interface Listener {
        void onReady();
    }

    public final Listener listener;

    public GrpcCallbackHolder(Listener listener) {
        this.listener = listener;
    }
}

// Stand-in for play-services' internal GoogleApiClient implementation (not served here): its lock, and refreshState,
// which marks the client connected once no connection is pending.
package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class GuardedApiClient {
    public final Lock lock = new ReentrantLock();
    public int pendingConnections;
    public boolean connected;

    public static void refreshState(GuardedApiClient client) {
        client.connected = client.pendingConnections == 0;
    }
}

// Stand-in for CameraX's timeout check on a future (camera-core is not served here): when it runs and the future is not
// done yet, the completer fails with a TimeoutException and the future is cancelled.
package androidx.camera.core.impl;

import androidx.camera.core.impl.utils.futures.ListFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.TimeoutException;

public final class FutureTimeoutRunnable implements Runnable {
    private final ListFuture<?> future;
    private final CallbackToFutureAdapter.Completer<?> completer;
    private final long timeoutMillis;

    public FutureTimeoutRunnable(ListFuture<?> future, CallbackToFutureAdapter.Completer<?> completer, long timeoutMillis,
            int unused) {
        this.future = future;
        this.completer = completer;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        if (!future.isDone()) {
            completer.setException(new TimeoutException("Cannot complete surfaceList within " + timeoutMillis));
            future.cancel(true);
        }
    }
}

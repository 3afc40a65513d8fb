// Stand-in for CameraX's Futures under its R8 name (CameraX is not in the pom): g is propagateTransform.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class e_2 {
    private e_2() {
    }

    /** Completes [completer] with [future]'s outcome on [executor]; cancelling the completer's future cancels [future] when [propagateCancel]. */
    @SuppressWarnings("unchecked")
    public static <V> void g(boolean propagateCancel, ListenableFuture<V> future, CallbackToFutureAdapter.Completer<V> completer, Executor executor) {
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause() != null ? e.getCause() : e);
            } catch (java.util.concurrent.CancellationException e) {
                completer.setCancelled();
            } catch (InterruptedException e) {
                completer.setException(e);
            }
        }, executor);
        if (propagateCancel) {
            completer.addCancellationListener(() -> future.cancel(true), executor);
        }
    }
}

// Stand-in for CameraX's ListFuture (camera-core is not served here): completes with the values of its input futures in
// order, fails with the first failure, and drops both lists once done (DispatchRunnable 0).
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.AbstractResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Cancelling this future leaves its input futures running in this stub, unlike CameraX's
 * ListFuture, whose cancel also cancels each input future.
 */
public class ListFuture<V> extends AbstractResolvableFuture<List<V>> {
    public List<? extends ListenableFuture<? extends V>> mFutures;
    public List<V> mValues;
    private int remaining;

    public ListFuture(List<? extends ListenableFuture<? extends V>> futures) {
        mFutures = futures;
        mValues = new ArrayList<>(futures.size());
        remaining = futures.size();
        for (int i = 0; i < futures.size(); i++) {
            mValues.add(null);
        }
        addListener(new DispatchRunnable(this, 0), Runnable::run);
        if (futures.isEmpty()) {
            set(new ArrayList<>(mValues));
            return;
        }
        for (int i = 0; i < futures.size(); i++) {
            final int index = i;
            final ListenableFuture<? extends V> future = futures.get(i);
            future.addListener(() -> collect(index, future), Runnable::run);
        }
    }

    private synchronized void collect(int index, ListenableFuture<? extends V> future) {
        if (isDone() || mValues == null) {
            return;
        }
        try {
            mValues.set(index, future.get());
        } catch (ExecutionException e) {
            setException(e.getCause());
            return;
        } catch (Exception e) {
            setException(e);
            return;
        }
        if (--remaining == 0) {
            set(new ArrayList<>(mValues));
        }
    }
}

// Stand-in for Play services' Task (play-services-tasks is not in the pom): the outcome of an asynchronous operation,
// completed through its TaskCompletionSource.
package com.google.android.gms.tasks;

import java.util.List;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private boolean canceled;
    private final java.util.List<OnCompleteListener<T>> completeListeners = new java.util.ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null && !canceled;
    }

    /** Whether the task was cancelled (n under its R8 name). */
    public synchronized boolean n() {
        return canceled;
    }

    /** The result (l under its R8 name): a failure is thrown wrapped, a cancellation as CancellationException. */
    public T l() {
        synchronized (this) {
            if (canceled) {
                throw new java.util.concurrent.CancellationException("Task is already canceled.");
            }
        }
        return getResult();
    }

    /** Whether the task succeeded (p under its R8 name). */
    public boolean p() {
        return isSuccessful();
    }

    /** The failure, null when there is none (k under its R8 name). */
    public Exception k() {
        return getException();
    }

    /** The result; a failure of type [type] is thrown as it is (getResult(Class) under its R8 name m). */
    public <X extends Throwable> T m(Class<X> type) throws X {
        synchronized (this) {
            if (exception != null && type.isInstance(exception)) {
                throw type.cast(exception);
            }
        }
        return getResult();
    }

    /** A task completed on [executor] with what [continuation] makes of this one (continueWith under its R8 name h). */
    public <R> Task<R> h(java.util.concurrent.Executor executor, a_2<T, R> continuation) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        addOnCompleteListener(task -> executor.execute(() -> {
            try {
                source.setResult(continuation.f(task));
            } catch (Exception e) {
                source.setException(e);
            }
        }));
        return source.getTask();
    }

    /** Tells [listener] the result on [executor] when the task succeeds (addOnSuccessListener under its R8 name). */
    public Task<T> g(java.util.concurrent.Executor executor, e_2 listener) {
        return addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                executor.execute(() -> listener.onSuccess(task.result));
            }
        });
    }

    /** Tells [listener] the exception on [executor] when the task fails (addOnFailureListener under its R8 name). */
    public Task<T> e(java.util.concurrent.Executor executor, OnFailureListener listener) {
        return addOnCompleteListener(task -> {
            if (task.exception != null) {
                executor.execute(() -> listener.onFailure(task.exception));
            }
        });
    }

    /** Tells [listener] on [executor] when the task is cancelled (addOnCanceledListener under its R8 name). */
    public Task<T> a(java.util.concurrent.Executor executor, OnCanceledListener listener) {
        return addOnCompleteListener(task -> {
            if (task.canceled) {
                executor.execute(listener::onCanceled);
            }
        });
    }

    /** Tells [listener] when the task completes: at once when it already has. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        synchronized (this) {
            if (!complete) {
                completeListeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    void cancel() {
        List<OnCompleteListener<T>> listeners;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            canceled = true;
            listeners = new java.util.ArrayList<>(completeListeners);
            completeListeners.clear();
        }
        for (OnCompleteListener<T> listener : listeners) {
            listener.onComplete(this);
        }
    }

    synchronized void complete(T result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.complete = true;
        this.result = result;
        this.exception = exception;
        for (OnCompleteListener<T> listener : completeListeners) {
            listener.onComplete(this);
        }
        completeListeners.clear();
    }
}

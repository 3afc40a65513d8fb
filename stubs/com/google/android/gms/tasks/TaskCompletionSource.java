// Stand-in for Play services' TaskCompletionSource (play-services-tasks is not in the pom): completes its task with a
// result or an exception.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.complete(result, null);
    }

    /** Completes the task with result unless it is already complete; tells whether it did. */
    public boolean trySetResult(T result) {
        synchronized (task) {
            if (task.isComplete()) {
                return false;
            }
            task.complete(result, null);
            return true;
        }
    }

    /** trySetResult under its R8 name. */
    public boolean d(T result) {
        return trySetResult(result);
    }

    /** Completes the task with exception unless it is already complete (trySetException under its R8 name). */
    public boolean c(Exception exception) {
        synchronized (task) {
            if (task.isComplete()) {
                return false;
            }
            task.complete(null, exception);
            return true;
        }
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }

    /** setResult under its R8 name b. */
    public void b(T result) {
        setResult(result);
    }

    /** setException under its R8 name a. */
    public void a(Exception exception) {
        setException(exception);
    }
}

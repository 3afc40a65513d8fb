// Stand-in for Play services' RuntimeExecutionException (play-services-tasks is not in the pom): a task's failure thrown
// from getResult.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}

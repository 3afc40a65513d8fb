// Stand-in for Play services' internal task that a continuation completes (play-services-tasks is not in the pom): u
// cancels it, s fails it, t sets its result.
package com.google.android.gms.tasks;

public final class w extends Task<Object> {
    public void u() {
        cancel();
    }

    public void s(Exception exception) {
        complete(null, exception);
    }

    public void t(Object result) {
        complete(result, null);
    }
}

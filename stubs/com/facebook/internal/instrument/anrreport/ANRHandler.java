// Stand-in for the Facebook SDK's ANRHandler (see com.facebook.FacebookSdk): enable() turns ANR reports on.
package com.facebook.internal.instrument.anrreport;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ANRHandler {
    static final AtomicBoolean enabled = new AtomicBoolean();

    private ANRHandler() {
    }

    public static void enable() {
        enabled.set(true);
    }
}

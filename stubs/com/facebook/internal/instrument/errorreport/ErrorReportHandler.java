// Stand-in for the Facebook SDK's ErrorReportHandler (see com.facebook.FacebookSdk): enable() turns error reports on.
package com.facebook.internal.instrument.errorreport;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ErrorReportHandler {
    static final AtomicBoolean enabled = new AtomicBoolean();

    private ErrorReportHandler() {
    }

    public static void enable() {
        enabled.set(true);
    }
}

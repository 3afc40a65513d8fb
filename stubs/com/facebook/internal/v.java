// Stand-in for a Facebook SDK file filter under its R8 name v (see com.facebook.FacebookSdk): kind 1 accepts the saved
// exception analysis reports.
package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

public final class v implements FilenameFilter {
    private final int kind;

    public v(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        return name.matches("^analysis_log_[0-9]+\\.json$");
    }
}

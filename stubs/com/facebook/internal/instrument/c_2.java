// Stand-in for the Facebook SDK's InstrumentUtility under its R8 name c_2 (see com.facebook.FacebookSdk): b() is the
// directory of saved instrument reports, null when it cannot be made.
package com.facebook.internal.instrument;

import com.facebook.FacebookSdk;

import java.io.File;

public final class c_2 {
    private c_2() {
    }

    public static File b() {
        File dir = new File(FacebookSdk.getApplicationContext().getCacheDir(), "instrument");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }
}

// Stand-in for Firebase Analytics' upload scheduler under its R8 name (no served package holds it): only the member
// the app calls.
package com.google.android.gms.measurement.internal;

import java.io.IOException;

/** Records how the last upload ended. */
public class d2 {
    public boolean lastUploadDone;
    public int lastStatus;
    public IOException lastFailure;
    public byte[] lastBody;

    public void u(boolean done, int status, IOException failure, byte[] body) {
        lastUploadDone = done;
        lastStatus = status;
        lastFailure = failure;
        lastBody = body;
    }
}

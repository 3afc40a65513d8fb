// Stand-in for Firebase Analytics' network-response callback under its R8 name (no served package holds it): only the
// member the app implements.
package com.google.android.gms.measurement.internal;

import java.io.IOException;
import java.util.Map;

/** Told of an upload's answer: the url, status code, failure, body and headers. */
public interface W {
    void e(String url, int status, IOException failure, byte[] body, Map headers);
}

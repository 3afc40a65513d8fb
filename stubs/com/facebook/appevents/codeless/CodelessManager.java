// Stand-in for the Facebook SDK's CodelessManager (see com.facebook.FacebookSdk): a() is the device session id (e, made
// on first use), g whether app indexing is on, d the view indexer and h whether a session check is running.
package com.facebook.appevents.codeless;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CodelessManager {
    public static final AtomicBoolean g = new AtomicBoolean();
    public static volatile ViewIndexer d;
    public static volatile String e;
    public static volatile boolean h;

    private CodelessManager() {
    }

    public static synchronized String a() {
        if (e == null) {
            e = UUID.randomUUID().toString();
        }
        return e;
    }
}

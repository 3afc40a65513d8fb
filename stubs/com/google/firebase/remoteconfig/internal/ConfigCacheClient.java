// Stand-in for Firebase Remote Config's ConfigCacheClient (no registry in the pom serves Firebase): c the cached
// configs task, b the storage behind it.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigCacheClient {
    public Task<Object> c;
    public final Storage b = new Storage();

    /** The stored configs file; a clears it. */
    public static class Storage {
        public Object contents;

        public synchronized void a() {
            contents = null;
        }
    }
}

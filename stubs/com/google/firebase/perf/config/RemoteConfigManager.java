// Stand-in for Firebase Performance's RemoteConfigManager (no registry in the pom serves Firebase): a(manager, error) is its fetch-failure callback, which
// forgets the last fetch time so the next read fetches again.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    public volatile long lastFetchTimeMs;

    /** The fetch-success callback: the fetch time is kept so the values are not fetched again too soon. */
    public static void b(RemoteConfigManager manager, Boolean activated) {
        manager.lastFetchTimeMs = System.currentTimeMillis();
    }

    public static void a(RemoteConfigManager manager, Exception error) {
        manager.lastFetchTimeMs = 0;
    }
}

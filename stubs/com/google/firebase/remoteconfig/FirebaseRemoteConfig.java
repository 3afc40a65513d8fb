// Stand-in for Firebase Remote Config (no registry serves Firebase here). Values come from this machine's settings:
// the system property "remote_config.<key>"; a key with no value reads as false, as the service's default does.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The settings are read as they are asked for, so every fetch activates them. */
    public com.google.android.gms.tasks.Task<Boolean> fetchAndActivate() {
        return com.google.android.gms.tasks.Tasks.forResult(true);
    }

    /** The settings are read as they are asked for, so there is never a fetched set waiting to activate. */
    public com.google.android.gms.tasks.Task<Boolean> activate() {
        return com.google.android.gms.tasks.Tasks.forResult(false);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(System.getProperty("remote_config." + key));
    }
}

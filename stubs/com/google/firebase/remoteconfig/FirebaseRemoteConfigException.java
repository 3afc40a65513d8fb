// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (no registry in the pom serves Firebase).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}

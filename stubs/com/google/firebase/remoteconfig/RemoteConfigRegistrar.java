// Stand-in for Firebase Remote Config's RemoteConfigRegistrar (no registry in the pom serves Firebase): a builds the
// remote config component for the container.
package com.google.firebase.remoteconfig;

public final class RemoteConfigRegistrar {
    private RemoteConfigRegistrar() {
    }

    public static FirebaseRemoteConfig a(com.google.firebase.components.p executor, com.google.firebase.components.q container) {
        return FirebaseRemoteConfig.getInstance();
    }
}

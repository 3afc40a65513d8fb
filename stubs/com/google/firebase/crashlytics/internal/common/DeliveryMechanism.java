// Stand-in for Crashlytics' DeliveryMechanism (no registry in the pom serves Firebase): how the app was installed, from its installer.
package com.google.firebase.crashlytics.internal.common;

public enum DeliveryMechanism {
    DEVELOPER(1),
    APP_STORE(4);

    public final int id;

    DeliveryMechanism(int id) {
        this.id = id;
    }

    public static DeliveryMechanism determineFrom(String installerPackageName) {
        return installerPackageName != null ? APP_STORE : DEVELOPER;
    }
}

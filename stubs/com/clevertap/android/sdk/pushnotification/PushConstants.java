// Stand-in for CleverTap's PushConstants (no registry in the pom serves CleverTap): the push services it knows.
package com.clevertap.android.sdk.pushnotification;

public final class PushConstants {
    private PushConstants() {
    }

    public enum PushType {
        FCM, XPS, HPS, BPS, ADM
    }
}

// Stand-in for CleverTap's CTPushProvider (no registry in the pom serves CleverTap): a push service provider and its type.
package com.clevertap.android.sdk.pushnotification;

public interface CTPushProvider {
    PushConstants.PushType getPushType();
}

// Stand-in for CleverTap's inbox controller under its R8 name (CleverTap is not in the pom): g is its config.
package com.clevertap.android.sdk.inbox;

public class i_2 {
    public final Object g;

    public i_2(Object config) {
        this.g = config;
    }
}

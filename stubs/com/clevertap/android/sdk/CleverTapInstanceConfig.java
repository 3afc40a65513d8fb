// Stand-in for CleverTap's instance config (CleverTap is not served here): its account id a and its logger b().
package com.clevertap.android.sdk;

public final class CleverTapInstanceConfig {
    public final String a;
    private final N logger = new N();

    public CleverTapInstanceConfig(String accountId) {
        this.a = accountId;
    }

    public N b() {
        return logger;
    }
}

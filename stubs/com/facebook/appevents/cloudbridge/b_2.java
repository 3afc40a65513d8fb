// Stand-in for the Facebook SDK's AppEventsCAPIManager under its R8 name b_2 (see com.facebook.FacebookSdk): b is its
// log tag.
package com.facebook.appevents.cloudbridge;

public final class b_2 {
    public static final String b = "AppEventsCAPIManager";

    private b_2() {
    }
}

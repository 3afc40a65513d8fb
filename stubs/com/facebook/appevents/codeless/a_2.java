// Stand-in for the Facebook SDK's CodelessLoggingEventListener under its R8 name a_2 (see com.facebook.FacebookSdk);
// the app's lines use only the class, as the crash shield's key.
package com.facebook.appevents.codeless;

public final class a_2 {
    private a_2() {
    }
}

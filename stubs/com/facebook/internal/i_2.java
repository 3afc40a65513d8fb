// Stand-in for the Facebook SDK's FetchedAppGateKeepersManager under its R8 name i_2 (see com.facebook.FacebookSdk);
// a_2 is the callback told, by a(), when the gatekeepers have been loaded.
package com.facebook.internal;

public final class i_2 {
    private i_2() {
    }

    public interface a_2 {
        void a();
    }
}

// Stand-in for the Facebook SDK's FetchedAppSettingsManager (see com.facebook.FacebookSdk); a_2 is the callback told
// when the app settings have been fetched.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    private FetchedAppSettingsManager() {
    }

    public interface a_2 {
        void onSuccess();
    }
}

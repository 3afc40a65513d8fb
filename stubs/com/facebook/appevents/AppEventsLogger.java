// Stand-in for the Facebook SDK's AppEventsLogger (see com.facebook.FacebookSdk): a is the logger that sends the events.
package com.facebook.appevents;

import android.content.Context;

import com.facebook.FacebookSdk;

public class AppEventsLogger {
    public final AppEventsLoggerImpl a;

    public AppEventsLogger(Context context, String applicationId, Object accessToken, Object marker) {
        a = new AppEventsLoggerImpl(applicationId != null ? applicationId : FacebookSdk.b());
    }
}

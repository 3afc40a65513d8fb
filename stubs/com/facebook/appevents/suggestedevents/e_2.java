// Stand-in for the Facebook SDK's suggested-events ViewObserver under its R8 name e_2 (see com.facebook.FacebookSdk):
// a is the activity whose views it watches.
package com.facebook.appevents.suggestedevents;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class e_2 {
    public final WeakReference<Activity> a;

    public e_2(Activity activity) {
        a = new WeakReference<>(activity);
    }
}

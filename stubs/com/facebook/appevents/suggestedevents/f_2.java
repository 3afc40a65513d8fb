// Stand-in for the Facebook SDK's suggested-events ViewOnClickListener under its R8 name f_2 (see
// com.facebook.FacebookSdk): a_2.b(view, root, activityName) makes each click on view, once attached, send an app
// event with the view's text and the activity's name.
package com.facebook.appevents.suggestedevents;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.facebook.appevents.AppEventsLogger;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class f_2 {
    private static final Set<View> attached = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private f_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static void b(View hostView, View rootView, String activityName) {
            if (!attached.add(hostView)) {
                return;
            }
            View.AccessibilityDelegate existing = hostView.getAccessibilityDelegate();
            hostView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void sendAccessibilityEvent(View host, int eventType) {
                    if (existing != null) {
                        existing.sendAccessibilityEvent(host, eventType);
                    } else {
                        super.sendAccessibilityEvent(host, eventType);
                    }
                    if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                        Bundle parameters = new Bundle();
                        parameters.putString("_button_text", c_2.d(host));
                        parameters.putString("_activity_name", activityName);
                        new AppEventsLogger(host.getContext(), null, null, null).a.d(parameters, "fb_suggested_event_click");
                    }
                }
            });
        }
    }
}

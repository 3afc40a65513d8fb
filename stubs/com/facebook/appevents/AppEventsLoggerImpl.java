// Stand-in for the Facebook SDK's AppEventsLoggerImpl (see com.facebook.FacebookSdk): d(parameters, name) sends one
// custom app event to the Graph API.
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppEventsLoggerImpl {
    private final String applicationId;

    AppEventsLoggerImpl(String applicationId) {
        this.applicationId = applicationId;
    }

    public void d(Bundle parameters, String eventName) {
        try {
            JSONObject event = new JSONObject().put("_eventName", eventName)
                    .put("_logTime", System.currentTimeMillis() / 1000);
            if (parameters != null) {
                for (String key : parameters.keySet()) {
                    event.put(key, String.valueOf(parameters.get(key)));
                }
            }
            Bundle request = new Bundle();
            request.putString("event", "CUSTOM_APP_EVENTS");
            request.putString("custom_events", new JSONArray().put(event).toString());
            // Sends each event at once in its own Graph request, unlike the Facebook SDK, which
            // queues app events and flushes them later in batches.
            new GraphRequest(null, applicationId + "/activities", request, HttpMethod.POST, null).d();
        } catch (JSONException e) {
            Log.w("AppEventsLogger", "Event " + eventName + " not sent", e);
        }
    }
}

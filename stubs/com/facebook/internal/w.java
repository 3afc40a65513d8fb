// Stand-in for the Facebook SDK's Utility under its R8 name w (see com.facebook.FacebookSdk): x() tells whether the app
// limited data use ("LDU" in its saved data processing options), I(runnable) runs work off the UI thread.
package com.facebook.internal;

import com.facebook.FacebookSdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class w {
    private w() {
    }

    public static boolean x() {
        String options = FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.sdk.DataProcessingOptions", 0)
                .getString("data_processing_options", null);
        if (options == null) {
            return false;
        }
        try {
            JSONArray values = new JSONObject(options).getJSONArray("data_processing_options");
            for (int i = 0; i < values.length(); i++) {
                if ("ldu".equalsIgnoreCase(values.getString(i))) {
                    return true;
                }
            }
        } catch (JSONException ignored) {
        }
        return false;
    }

    public static void I(Runnable runnable) {
        FacebookSdk.c().execute(runnable);
    }
}

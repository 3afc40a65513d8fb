// Stand-in for a Facebook SDK Graph callback under its R8 name a_2 (see com.facebook.FacebookSdk): kind 0 saves the
// fetched conversions API settings in the SDK's preferences.
package com.facebook.appevents.cloudbridge;

import android.content.SharedPreferences;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

public final class a_2 implements GraphRequest.Callback {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        JSONObject body = response.getJsonObject();
        JSONArray data = body == null ? null : body.optJSONArray("data");
        JSONObject settings = data == null ? null : data.optJSONObject(0);
        if (settings == null) {
            return;
        }
        SharedPreferences.Editor editor = FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0).edit();
        for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
            String key = keys.next();
            editor.putString(key, settings.optString(key));
        }
        editor.apply();
    }
}

// Stand-in for the Facebook SDK's ModelManager (see com.facebook.FacebookSdk): loadModels() keeps the app's model
// assets in the SDK's model store, fetching them from the Graph API when missing or older than three days.
package com.facebook.appevents.ml;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

public final class ModelManager {
    private ModelManager() {
    }

    public static void loadModels() {
        SharedPreferences store = FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
        long age = System.currentTimeMillis() - store.getLong("model_request_timestamp", 0);
        if (store.getString("models", null) != null && age < TimeUnit.DAYS.toMillis(3)) {
            return;
        }
        Bundle parameters = new Bundle();
        parameters.putString("fields", "use_case,version_id,asset_uri,rules_uri,thresholds");
        JSONObject models = new GraphRequest(null, FacebookSdk.b() + "/model_asset", parameters, HttpMethod.GET, null)
                .executeAndWait().getJsonObject();
        if (models != null) {
            store.edit().putString("models", models.toString())
                    .putLong("model_request_timestamp", System.currentTimeMillis()).apply();
        }
    }
}

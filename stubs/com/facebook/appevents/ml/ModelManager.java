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

    /** TaskHandler under its R8 name a_2: one model's use case (a), its rules file uri (c) and version (d). */
    public static final class a_2 {
        public final String a;
        public final String c;
        public final String d;

        public a_2(String useCase, String rulesUri, String versionId) {
            this.a = useCase;
            this.c = rulesUri;
            this.d = versionId;
        }

        /** Companion under its R8 name a_3: b downloads uri into the model store as name, then tells callback. */
        public static final class a_3 {
            private a_3() {
            }

            public static void b(String uri, String name, com.facebook.appevents.internal.d_2.a_2 callback) {
                java.io.File dir = new java.io.File(FacebookSdk.getApplicationContext().getFilesDir(), "facebook_ml");
                java.io.File file = new java.io.File(dir, name);
                if (file.exists()) {
                    callback.a(file);
                    return;
                }
                new Thread(() -> {
                    dir.mkdirs();
                    try (java.io.InputStream in = new java.net.URL(uri).openStream()) {
                        java.nio.file.Files.copy(in, file.toPath());
                        callback.a(file);
                    } catch (java.io.IOException e) {
                        file.delete();
                    }
                }).start();
            }
        }
    }
}

// Stand-in for Firebase Installations' FirebaseInstallations under its R8 name c_2 (no registry in the pom serves
// Firebase): c() registers the app installation, giving it a lasting id the first time.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class c_2 {
    private final SharedPreferences store;

    public c_2(Context context) {
        store = context.getSharedPreferences("firebase_installations", Context.MODE_PRIVATE);
    }

    public void c() {
        if (!store.contains("fid")) {
            store.edit().putString("fid", UUID.randomUUID().toString()).apply();
        }
    }
}

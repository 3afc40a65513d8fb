// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (no registry in the pom serves Firebase): d is the app
// context and a() gives the registration token, made once and kept in the messaging preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseMessaging {
    public final Context d;
    /** The auto-init setting: b() tells whether auto-init is on (the system property firebase_messaging_auto_init). */
    public final AutoInit g = new AutoInit();

    public static final class AutoInit {
        public boolean b() {
            return !"false".equals(System.getProperty("firebase_messaging_auto_init"));
        }
    }

    public FirebaseMessaging(Context context) {
        this.d = context;
    }

    public synchronized String a() {
        SharedPreferences store = d.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).apply();
        }
        return token;
    }
}

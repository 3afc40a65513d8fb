// Stand-in for a Firebase Messaging task under its R8 name q (no registry in the pom serves Firebase): kind 0 sets the
// app's proxy notification delegation, records it as initialized and completes the given task.
package com.google.firebase.messaging;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class q implements Runnable {
    private final Context context;
    private final int kind;
    private final TaskCompletionSource<Void> source;
    private final boolean enabled;

    public q(Context context, int kind, TaskCompletionSource<Void> source, boolean enabled) {
        this.context = context;
        this.kind = kind;
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                context.getSystemService(NotificationManager.class)
                        .setNotificationDelegate(enabled ? "com.google.android.gms" : null);
            } catch (RuntimeException e) {
                Log.e("FirebaseMessaging", "Failed to set the notification delegate", e);
            }
        }
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
                .putBoolean("proxy_notification_initialized", true).apply();
        source.setResult(null);
    }
}

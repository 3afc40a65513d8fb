// Stand-in for Crashlytics' SettingsController under its R8 name f_2 (no registry in the pom serves Firebase): c(executor) loads the cached
// settings on the executor; a holds them once loaded.
package com.google.firebase.crashlytics.internal.settings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Executor;

public class f_2 {
    public volatile org.json.JSONObject a;
    private final a_2 cachedSettings;
    public final j_2 b;

    public f_2(android.content.Context context, j_2 request,
            com.google.firebase.crashlytics.internal.common.SystemCurrentTimeProvider timeProvider, g_2 parser,
            a_2 cachedSettings, c_2 call, com.google.firebase.crashlytics.internal.common.E arbiter) {
        this.b = request;
        this.cachedSettings = cachedSettings;
    }

    public Task<Object> c(Executor executor) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            a = cachedSettings.a();
            source.setResult(null);
        });
        return source.getTask();
    }
}

// Stand-in for ExoPlayer's RequirementsWatcher under its R8 name a_2 (exoplayer-core keeps these members private): f
// holds the requirements not met at the last check, g the network callback while one is registered, and a() checks
// again and tells onChange when the result changed; c_2 is the network callback, which knows its watcher as this$0.
package com.google.android.exoplayer2.scheduler;

import android.content.Context;
import android.net.ConnectivityManager;

public final class a_2 {
    private final Context context;
    private final Requirements requirements;
    private final Runnable onChange;
    public int f;
    public c_2 g;

    public a_2(Context context, Requirements requirements, Runnable onChange) {
        this.context = context;
        this.requirements = requirements;
        this.onChange = onChange;
        this.f = requirements.getNotMetRequirements(context);
    }

    public void a() {
        int notMet = requirements.getNotMetRequirements(context);
        if (notMet != f) {
            f = notMet;
            onChange.run();
        }
    }

    /** RequirementsWatcher.Listener under its R8 name b_2. */
    public interface b_2 {
    }

    public final class c_2 extends ConnectivityManager.NetworkCallback {
        public final a_2 this$0 = a_2.this;
    }
}

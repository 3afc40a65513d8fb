// Stand-in for the Facebook SDK's ViewIndexer (see com.facebook.FacebookSdk): c() starts indexing the screen's views
// once a second.
package com.facebook.appevents.codeless;

import java.util.Timer;
import java.util.TimerTask;

public final class ViewIndexer {
    private final Runnable indexViews;
    private Timer timer;

    public ViewIndexer(Runnable indexViews) {
        this.indexViews = indexViews;
    }

    public synchronized void c() {
        if (timer != null) {
            return;
        }
        timer = new Timer("ViewIndexer", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                indexViews.run();
            }
        }, 0, 1000);
    }
}

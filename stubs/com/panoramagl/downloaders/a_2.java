// Stand-in for PanoramaGL's download queue under its R8 name (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl.downloaders;

import java.util.ArrayList;
import java.util.List;

/** Downloads queued with a(...) run when start() is called. */
public class a_2 {
    public final List<c_2> queue = new ArrayList<>();

    public void a(c_2 download) {
        queue.add(download);
    }

    public void start() {
        List<c_2> pending = new ArrayList<>(queue);
        queue.clear();
        for (c_2 download : pending) {
            download.run();
        }
    }
}

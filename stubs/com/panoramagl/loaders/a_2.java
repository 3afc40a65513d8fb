// Stand-in for PanoramaGL's loader hand-over runnable (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl.loaders;

import com.panoramagl.PLPanoramaBase;

/** Hands a built panorama to the loader's view on the main thread. */
public class a_2 implements Runnable {
    private final b_2 loader;
    private final PLPanoramaBase panorama;

    public a_2(b_2 loader, PLPanoramaBase panorama) {
        this.loader = loader;
        this.panorama = panorama;
    }

    @Override
    public void run() {
        loader.b.Ib(panorama);
        if (loader.listener != null) {
            loader.listener.l(loader);
        }
    }
}

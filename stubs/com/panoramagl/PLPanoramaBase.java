// Stand-in for PanoramaGL's panorama base class (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl;

import java.util.ArrayList;
import java.util.List;

/** A panorama: its preview image and hotspots. */
public class PLPanoramaBase implements m {
    public PLImage preview;
    public final List<com.panoramagl.hotspots.c_2> hotspots = new ArrayList<>();

    public void G1(PLImage image) {
        preview = image;
    }

    public void D1(com.panoramagl.hotspots.c_2 hotspot) {
        hotspots.add(hotspot);
    }
}

// Stand-in for PanoramaGL's image class (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl;

/** An encoded panorama image. */
public class PLImage {
    public final byte[] data;

    public PLImage(byte[] data) {
        this.data = data;
    }
}

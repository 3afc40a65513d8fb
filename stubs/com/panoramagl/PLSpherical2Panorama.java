// Stand-in for PanoramaGL's spherical2 panorama (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl;

public class PLSpherical2Panorama extends PLPanoramaBase {
    public PLImage image;

    public void C(PLImage image) {
        this.image = image;
    }
}

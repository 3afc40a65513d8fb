// Stand-in for PanoramaGL's spherical panorama (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl;

public class PLSphericalPanorama extends PLPanoramaBase implements n {
    public int previewDivisions;
    public int panoramaDivisions;
    public PLImage image;

    @Override
    public void F(int previewDivisions) {
        this.previewDivisions = previewDivisions;
    }

    @Override
    public void y(int panoramaDivisions) {
        this.panoramaDivisions = panoramaDivisions;
    }

    @Override
    public void C(PLImage image) {
        this.image = image;
    }
}

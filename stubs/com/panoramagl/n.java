// Stand-in for PanoramaGL's textured-sphere panorama interface under its R8 name (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl;

/** A panorama drawn from one image, with preview and panorama tessellation divisions. */
public interface n extends m {
    void F(int previewDivisions);

    void y(int panoramaDivisions);

    void C(PLImage image);
}

// Stand-in for PanoramaGL's cylindrical panorama (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl;

/** R is the cylinder's height and S half of it. */
public class PLCylindricalPanorama extends PLSphericalPanorama {
    public float R;
    public float S;
}

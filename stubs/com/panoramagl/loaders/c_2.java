// Stand-in for PanoramaGL's loader listener interface under its R8 name (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl.loaders;

/** Told when a panorama load starts (a), completes (l, r) or fails (q). */
public interface c_2 {
    void a(PLLoaderBase loader);

    void l(PLLoaderBase loader);

    void r(PLLoaderBase loader);

    void q(PLLoaderBase loader, String error);
}

// Stand-in for PanoramaGL's panorama interface under its R8 name (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl;

/** A panorama that a view can show. */
public interface m {
}

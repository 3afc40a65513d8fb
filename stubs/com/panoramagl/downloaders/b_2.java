// Stand-in for PanoramaGL's download listener interface under its R8 name (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl.downloaders;

/** Told of a download's bytes (m) or its failure (j). */
public interface b_2 {
    void m(byte[] bytes);

    void j(String error);
}

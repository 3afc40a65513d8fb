// Stand-in for PanoramaGL's panorama view class under its R8 name (no registry serves PanoramaGL here): only the member
// the app reads, d.
package com.panoramagl;

public class x {
    public boolean d;
}

// Stand-in for PanoramaGL's blank panorama (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl;

public class PLBlankPanorama extends PLPanoramaBase {
}

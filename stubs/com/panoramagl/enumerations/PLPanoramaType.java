// Stand-in for PanoramaGL's panorama type enum (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl.enumerations;

public enum PLPanoramaType {
    PLPanoramaTypeSpherical, PLPanoramaTypeSpherical2, PLPanoramaTypeCubic, PLPanoramaTypeCylindrical
}

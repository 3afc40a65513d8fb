// Stand-in for PanoramaGL's cube face enum (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl.enumerations;

public enum PLCubeFaceOrientation {
    PLCubeFaceOrientationFront, PLCubeFaceOrientationBack, PLCubeFaceOrientationLeft, PLCubeFaceOrientationRight,
    PLCubeFaceOrientationUp, PLCubeFaceOrientationDown
}

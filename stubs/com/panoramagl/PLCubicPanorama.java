// Stand-in for PanoramaGL's cubic panorama (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl;

import com.panoramagl.enumerations.PLCubeFaceOrientation;
import java.util.EnumMap;
import java.util.Map;

public class PLCubicPanorama extends PLPanoramaBase {
    public final Map<PLCubeFaceOrientation, PLImage> faces = new EnumMap<>(PLCubeFaceOrientation.class);
}

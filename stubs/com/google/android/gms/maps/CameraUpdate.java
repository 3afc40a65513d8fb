// Stand-in for Google Maps' CameraUpdate (play-services-maps is not served): a target position or bounds.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final CameraPosition position;
    final LatLngBounds bounds;
    final int padding;
    /** For a zoom-only update (no position, no bounds): the zoom. */
    final float zoom;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this(position, bounds, padding, 0f);
    }

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding, float zoom) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
        this.zoom = zoom;
    }
}

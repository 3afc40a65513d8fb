// Stand-in for Google Maps' Dash (play-services-maps is not served).
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public Dash(float length) {
        super(length, true);
    }
}

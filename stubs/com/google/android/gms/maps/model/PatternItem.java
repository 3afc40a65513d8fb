// Stand-in for Google Maps' PatternItem (play-services-maps is not served): a dash or gap of a polyline.
package com.google.android.gms.maps.model;

import java.util.List;

public class PatternItem {
    final float length;
    final boolean visible;

    PatternItem(float length, boolean visible) {
        this.length = length;
        this.visible = visible;
    }

    /** The on/off lengths of [pattern] for a dash effect; null for a solid line. */
    public static float[] intervals(List<PatternItem> pattern) {
        if (pattern == null || pattern.isEmpty()) {
            return null;
        }
        float[] intervals = new float[pattern.size() % 2 == 0 ? pattern.size() : pattern.size() + 1];
        for (int i = 0; i < pattern.size(); i++) {
            intervals[i] = Math.max(pattern.get(i).length, 1f);
        }
        if (intervals.length > pattern.size()) {
            intervals[pattern.size()] = 1f;
        }
        return intervals;
    }
}

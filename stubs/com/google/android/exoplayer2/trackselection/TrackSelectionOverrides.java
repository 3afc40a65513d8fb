// Stand-in for ExoPlayer's TrackSelectionOverrides (the overrides of a track selection, by track group), which the
// served exoplayer 2.19.1 no longer has, under its R8 member names: a holds the overrides; Builder.a(type) drops the
// overrides of tracks of that type.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.HashMap;
import java.util.Map;

public final class TrackSelectionOverrides {
    public final Map<TrackGroup, TrackSelectionOverride> a;

    public TrackSelectionOverrides(Map<TrackGroup, TrackSelectionOverride> overrides) {
        a = new HashMap<>(overrides);
    }

    public static final class Builder {
        public final HashMap<TrackGroup, TrackSelectionOverride> a;

        public Builder(Map<TrackGroup, TrackSelectionOverride> overrides) {
            a = new HashMap<>(overrides);
        }

        public Builder a(int trackType) {
            a.values().removeIf(override -> override.getType() == trackType);
            return this;
        }
    }
}

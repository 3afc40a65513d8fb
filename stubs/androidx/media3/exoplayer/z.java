// Stand-in for media3's ExoPlayerImpl under its R8 name (media3-exoplayer is not in the pom): f is the player that
// listeners are told about.
package androidx.media3.exoplayer;

import androidx.media3.common.Player;

public class z {
    public final Player f;

    public z(Player wrappingPlayer) {
        this.f = wrappingPlayer;
    }
}

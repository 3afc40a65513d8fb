// Stand-in for ExoPlayer's VideoFrameReleaseHelper under its R8 name h_2 (ExoPlayer 2.19.1 holds this under its real name only): k is the display's
// vsync period and l the vsync offset, in ns; b_2.a_2 (DisplayHelper.Listener) is told when the display changes.
package com.google.android.exoplayer2.video;

public class h_2 {
    public long k = -9223372036854775807L;
    public long l = -9223372036854775807L;

    public interface b_2 {
        interface a_2 {
            void h(@androidx.annotation.Nullable android.view.Display display);
        }
    }
}

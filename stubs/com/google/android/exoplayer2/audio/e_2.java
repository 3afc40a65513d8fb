// Stand-in for ExoPlayer's AudioRendererEventListener under its R8 name e_2 (the served EventDispatcher keeps its
// handler and listener private): A(name) reports a released decoder; a_2 is the event dispatcher, with handler a and
// listener b.
package com.google.android.exoplayer2.audio;

import android.os.Handler;

import androidx.annotation.Nullable;

public interface e_2 {
    void A(@Nullable String decoderName);

    final class a_2 {
        public final Handler a;
        public final e_2 b;

        public a_2(Handler a, e_2 b) {
            this.a = a;
            this.b = b;
        }
    }
}

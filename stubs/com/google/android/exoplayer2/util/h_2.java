// Stand-in for ExoPlayer's ListenerSet under its R8 name h_2 (ExoPlayer 2.19.1 holds this under its real name only): a_2 (Event) is told each listener.
package com.google.android.exoplayer2.util;

public final class h_2 {
    private h_2() {
    }

    public interface a_2<T> {
        void invoke(@androidx.annotation.Nullable T listener);
    }

    /** IterationFinishedEvent under its R8 name: j is told each listener and the events of the iteration. */
    public interface b_2<T> {
        void j(@androidx.annotation.Nullable T listener, com.google.android.exoplayer2.util.FlagSet flags);
    }
}

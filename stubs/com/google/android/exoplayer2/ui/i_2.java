// Stand-in for ExoPlayer UI's StyledPlayerControlView under its R8 name i_2 (the served exoplayer-ui has no i_2): L is
// the player it controls, and m() shows the player's position and, while it plays, shows it again each second.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Locale;

public class i_2 extends FrameLayout {
    public Player L;
    private final TextView positionView;
    private final StringBuilder builder = new StringBuilder();
    private final Formatter formatter = new Formatter(builder, Locale.getDefault());
    private final Runnable updateProgress = this::m;

    public i_2(Context context) {
        super(context);
        positionView = new TextView(context);
        addView(positionView);
    }

    public void m() {
        removeCallbacks(updateProgress);
        Player player = L;
        if (player == null) {
            return;
        }
        positionView.setText(Util.getStringForTime(builder, formatter, player.getCurrentPosition()));
        if (player.isPlaying()) {
            postDelayed(updateProgress, 1000);
        }
    }
}

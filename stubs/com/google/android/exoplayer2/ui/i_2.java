// Stand-in for ExoPlayer UI's StyledPlayerControlView under its R8 name i_2 (the served exoplayer-ui has no i_2): L is
// the player it controls, and m() shows the player's position and, while it plays, shows it again each second.
// a1/f1 are the playback speed and audio track lists of its settings menu, b1 the settings window, c(adapter) shows a
// list in it; f_2 is a row of its lists (in the menu: 0 speed, 1 audio track, else close). Z0 is the menu's adapter, e its
// rows' subtexts; a_2 and i_3 are the audio and text track lists, whose first row picks "auto" / "none".
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher;
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener;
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

    public final RecyclerView.Adapter<?> a1;
    public final RecyclerView.Adapter<?> f1;
    public final PopupWindow b1;
    public final TextListAdapter Z0;
    private final RecyclerView settingsView;

    public i_2(Context context) {
        super(context);
        positionView = new TextView(context);
        addView(positionView);
        a1 = new TextListAdapter(new String[] {"0.5x", "1x", "1.5x", "2x"}, false);
        f1 = new TextListAdapter(new String[] {"Auto"}, false);
        Z0 = new TextListAdapter(new String[] {"Playback speed", "Audio track"}, true);
        RecyclerView.Adapter<?> settingsMenu = Z0;
        TextView settingsButton = new TextView(context);
        settingsButton.setText("Settings");
        settingsButton.setOnClickListener(v -> c(settingsMenu));
        addView(settingsButton);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        b1 = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void c(RecyclerView.Adapter<?> adapter) {
        settingsView.setAdapter(adapter);
        if (!b1.isShowing()) {
            b1.showAsDropDown(this);
        }
    }

    public static final class f_2 extends RecyclerView.ViewHolder {
        public final i_2 this$0;

        public f_2(i_2 owner, View itemView) {
            super(itemView);
            this$0 = owner;
        }
    }

    /** The audio tracks; the first row selects them automatically. */
    public static final class a_2 {
        public final i_2 this$0$;

        public a_2(i_2 owner, View autoRow) {
            this$0$ = owner;
            autoRow.setOnClickListener(new PrintSettingsClickDispatcher(this, 9));
        }
    }

    /** The text tracks; the first row turns text off. */
    public static final class i_3 {
        public final i_2 this$0$;

        public i_3(i_2 owner, View noneRow) {
            this$0$ = owner;
            noneRow.setOnClickListener(new PrintSettingsClickDispatcher(this, 10));
        }
    }

    public final class TextListAdapter extends RecyclerView.Adapter<f_2> {
        private final String[] items;
        public final String[] e;
        private final boolean isMenu;

        TextListAdapter(String[] items, boolean isMenu) {
            this.items = items;
            this.isMenu = isMenu;
            this.e = new String[items.length];
        }

        @Override
        public f_2 onCreateViewHolder(ViewGroup parent, int viewType) {
            f_2 holder = new f_2(i_2.this, new TextView(parent.getContext()));
            if (isMenu) {
                holder.itemView.setOnClickListener(new MultiActionClickListener(holder, 3));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(f_2 holder, int position) {
            ((TextView) holder.itemView).setText(e[position] == null ? items[position] : items[position] + "\n" + e[position]);
        }

        @Override
        public int getItemCount() {
            return items.length;
        }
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

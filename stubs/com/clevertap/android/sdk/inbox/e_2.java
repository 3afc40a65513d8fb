// Stand-in for CleverTap's app-inbox media message view holder (R8 name e_2; no registry serves CleverTap here): only the
// members the app's click dispatcher uses, the mute icon n and the context b.
package com.clevertap.android.sdk.inbox;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class e_2 extends RecyclerView.ViewHolder {
    /** The context the holder's views live in. */
    public final Context b;
    /** The mute/unmute icon over the message's video. */
    public final ImageView n;

    public e_2(View itemView, ImageView n) {
        super(itemView);
        this.b = itemView.getContext();
        this.n = n;
    }
}

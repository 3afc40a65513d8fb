// Stand-in for an ExoPlayer UI internal under its R8 name e_2 (no served ExoPlayer artifact holds it): f(visible) shows
// or hides the player controls.
package com.google.android.exoplayer2.ui;

import android.view.View;

public class e_2 {
    private final View controls;

    public e_2(View controls) {
        this.controls = controls;
    }

    public void f(boolean visible) {
        controls.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

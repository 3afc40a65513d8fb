// Stand-in for ExoPlayer UI's StyledPlayerControlViewLayoutManager under its R8 name (the served exoplayer-ui keeps that
// class package-private): only the members the app's click dispatcher uses, the auto-hide reset g() and the overflow
// show/hide animators q and r.
package com.google.android.exoplayer2.ui;

import android.animation.Animator;
import android.view.View;

public final class n {
    /** Slides the overflow settings in. */
    public final Animator q;
    /** Slides the overflow settings out. */
    public final Animator r;
    private final View controls;
    private final long showTimeoutMs;
    private final Runnable hideControls;

    public n(View controls, Animator q, Animator r, long showTimeoutMs) {
        this.controls = controls;
        this.q = q;
        this.r = r;
        this.showTimeoutMs = showTimeoutMs;
        this.hideControls = () -> controls.setVisibility(View.GONE);
    }

    /** Restarts the countdown after which the controls hide themselves. */
    public void g() {
        controls.removeCallbacks(hideControls);
        if (showTimeoutMs > 0) {
            controls.postDelayed(hideControls, showTimeoutMs);
        }
    }
}

// Stand-in for ExoPlayer UI's StyledPlayerControlViewLayoutManager under its R8 name (the served exoplayer-ui keeps that
// class package-private): only the members the app's dispatchers use, the auto-hide reset g(), the overflow
// show/hide animators q and r, and m, which fades the controls out and hides them.
package com.google.android.exoplayer2.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public final class n {
    /** Slides the overflow settings in. */
    public final Animator q;
    /** Slides the overflow settings out. */
    public final Animator r;
    public final Animator m;
    private final View controls;
    private final long showTimeoutMs;
    private final Runnable hideControls;

    public n(View controls, Animator q, Animator r, long showTimeoutMs) {
        this.controls = controls;
        this.q = q;
        this.r = r;
        this.showTimeoutMs = showTimeoutMs;
        this.hideControls = () -> controls.setVisibility(View.GONE);
        this.m = ObjectAnimator.ofFloat(controls, View.ALPHA, 1f, 0f);
        m.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                controls.setVisibility(View.GONE);
                controls.setAlpha(1f);
            }
        });
    }

    /** Restarts the countdown after which the controls hide themselves. */
    public void g() {
        controls.removeCallbacks(hideControls);
        if (showTimeoutMs > 0) {
            controls.postDelayed(hideControls, showTimeoutMs);
        }
    }
}

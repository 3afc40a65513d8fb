/*
 * Wraps the view tree of R.layout.layout_full_screen_video_player1 in one object with a typed,
 * non-null field for each required child, such as the player container, seek bar, time labels and
 * icon-font buttons. Both inflate methods inflate the layout and pass its root to bind. bind looks
 * up each child by ID in a fixed order and builds the binding only if all of them are present;
 * otherwise it throws, naming the first missing ID. The root ConstraintLayout is stored both as
 * the private rootView that getRoot returns and as the public videoSnippetParent.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer;

/**
 * The constructor is private, so instances are created only through bind, after every lookup has
 * succeeded.
 */
public final class LayoutFullScreenVideoPlayer1Binding implements ViewBinding {
    /**
     * Plain View fields such as this one keep the lookup result uncast, so any view class under
     * the ID is accepted.
     */
    @NonNull
    public final View bottomGradient;
    @NonNull
    public final ZButton browseButtonX;
    @NonNull
    public final View controlsShowHideTouchView;
    @NonNull
    public final ConstraintLayout controlsViewGroup;
    @NonNull
    public final ZIconFontTextView crossButton;
    @NonNull
    public final ZIconFontTextView exoPlay;
    @NonNull
    public final ZIconFontTextView forwardIcon;
    @NonNull
    public final ZIconFontTextView fullScreenButton;
    @NonNull
    public final ZPlayerViewContainer layoutVideoBase;
    @NonNull
    public final NitroOverlay overlay;
    @NonNull
    public final View pausePlayRewindForward;
    @NonNull
    public final ZIconFontTextView rewindIcon;
    /**
     * This is the view passed to bind, cast to ConstraintLayout; the same object is also stored in
     * videoSnippetParent.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ZExoSeekbar seekBar;
    @NonNull
    public final ZTextView seekbarTime;
    @NonNull
    public final ZIconFontTextView shareButton;
    @NonNull
    public final View topGradient;
    @NonNull
    public final ZTextView totalTime;
    @NonNull
    public final ZTextView videoDescriptionX;
    /**
     * This is not looked up by ID. bind passes the root for this parameter too, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout videoSnippetParent;
    @NonNull
    public final ZTextView videoTitleX;

    /**
     * Stores references in argument order with no checks. Types repeat (six ZIconFontTextViews,
     * four ZTextViews, four plain Views, three ConstraintLayouts), so the order of bind's call is
     * the only thing that matches each view to its field.
     */
    private LayoutFullScreenVideoPlayer1Binding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ZButton zButton, @NonNull View view2, @NonNull ConstraintLayout constraintLayout2, @NonNull ZIconFontTextView zIconFontTextView, @NonNull ZIconFontTextView zIconFontTextView2, @NonNull ZIconFontTextView zIconFontTextView3, @NonNull ZIconFontTextView zIconFontTextView4, @NonNull ZPlayerViewContainer zPlayerViewContainer, @NonNull NitroOverlay nitroOverlay, @NonNull View view3, @NonNull ZIconFontTextView zIconFontTextView5, @NonNull ZExoSeekbar zExoSeekbar, @NonNull ZTextView zTextView, @NonNull ZIconFontTextView zIconFontTextView6, @NonNull View view4, @NonNull ZTextView zTextView2, @NonNull ZTextView zTextView3, @NonNull ConstraintLayout constraintLayout3, @NonNull ZTextView zTextView4) {
        this.rootView = constraintLayout;
        this.bottomGradient = view;
        this.browseButtonX = zButton;
        this.controlsShowHideTouchView = view2;
        this.controlsViewGroup = constraintLayout2;
        this.crossButton = zIconFontTextView;
        this.exoPlay = zIconFontTextView2;
        this.forwardIcon = zIconFontTextView3;
        this.fullScreenButton = zIconFontTextView4;
        this.layoutVideoBase = zPlayerViewContainer;
        this.overlay = nitroOverlay;
        this.pausePlayRewindForward = view3;
        this.rewindIcon = zIconFontTextView5;
        this.seekBar = zExoSeekbar;
        this.seekbarTime = zTextView;
        this.shareButton = zIconFontTextView6;
        this.topGradient = view4;
        this.totalTime = zTextView2;
        this.videoDescriptionX = zTextView3;
        this.videoSnippetParent = constraintLayout3;
        this.videoTitleX = zTextView4;
    }

    /**
     * Uses one nested null check per lookup: each lookup runs only if all earlier ones succeeded,
     * and the first null drops to the throw. A view of the wrong class under a known ID fails at
     * its cast with ClassCastException instead.
     */
    @NonNull
    public static LayoutFullScreenVideoPlayer1Binding bind(@NonNull View view) {
        // Before each lookup, i is set to the ID being looked up, so the exception can name
        // whichever view was missing.
        int i = R.id.bottomGradient;
        View bottomGradientView = ViewBindings.findChildViewById(view, R.id.bottomGradient);
        if (bottomGradientView != null) {
            i = R.id.browseButtonX;
            ZButton zButton = (ZButton) ViewBindings.findChildViewById(view, R.id.browseButtonX);
            if (zButton != null) {
                i = R.id.controlsShowHideTouchView;
                View touchView = ViewBindings.findChildViewById(view, R.id.controlsShowHideTouchView);
                if (touchView != null) {
                    i = R.id.controlsViewGroup;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.controlsViewGroup);
                    if (constraintLayout != null) {
                        i = R.id.crossButton;
                        ZIconFontTextView zIconFontTextView = (ZIconFontTextView) ViewBindings.findChildViewById(view, R.id.crossButton);
                        if (zIconFontTextView != null) {
                            i = R.id.exo_play;
                            ZIconFontTextView zIconFontTextView2 = (ZIconFontTextView) ViewBindings.findChildViewById(view, R.id.exo_play);
                            if (zIconFontTextView2 != null) {
                                i = R.id.forwardIcon;
                                ZIconFontTextView zIconFontTextView3 = (ZIconFontTextView) ViewBindings.findChildViewById(view, R.id.forwardIcon);
                                if (zIconFontTextView3 != null) {
                                    i = R.id.fullScreenButton;
                                    ZIconFontTextView zIconFontTextView4 = (ZIconFontTextView) ViewBindings.findChildViewById(view, R.id.fullScreenButton);
                                    if (zIconFontTextView4 != null) {
                                        i = R.id.layoutVideoBase;
                                        ZPlayerViewContainer zPlayerViewContainer = (ZPlayerViewContainer) ViewBindings.findChildViewById(view, R.id.layoutVideoBase);
                                        if (zPlayerViewContainer != null) {
                                            i = R.id.overlay;
                                            NitroOverlay nitroOverlay = (NitroOverlay) ViewBindings.findChildViewById(view, R.id.overlay);
                                            if (nitroOverlay != null) {
                                                i = R.id.pausePlayRewindForward;
                                                View pausePlayView = ViewBindings.findChildViewById(view, R.id.pausePlayRewindForward);
                                                if (pausePlayView != null) {
                                                    i = R.id.rewindIcon;
                                                    ZIconFontTextView zIconFontTextView5 = (ZIconFontTextView) ViewBindings.findChildViewById(view, R.id.rewindIcon);
                                                    if (zIconFontTextView5 != null) {
                                                        i = R.id.seekBar;
                                                        ZExoSeekbar zExoSeekbar = (ZExoSeekbar) ViewBindings.findChildViewById(view, R.id.seekBar);
                                                        if (zExoSeekbar != null) {
                                                            i = R.id.seekbarTime;
                                                            ZTextView zTextView = (ZTextView) ViewBindings.findChildViewById(view, R.id.seekbarTime);
                                                            if (zTextView != null) {
                                                                i = R.id.shareButton;
                                                                ZIconFontTextView zIconFontTextView6 = (ZIconFontTextView) ViewBindings.findChildViewById(view, R.id.shareButton);
                                                                if (zIconFontTextView6 != null) {
                                                                    i = R.id.topGradient;
                                                                    View topGradientView = ViewBindings.findChildViewById(view, R.id.topGradient);
                                                                    if (topGradientView != null) {
                                                                        i = R.id.totalTime;
                                                                        ZTextView zTextView2 = (ZTextView) ViewBindings.findChildViewById(view, R.id.totalTime);
                                                                        if (zTextView2 != null) {
                                                                            i = R.id.videoDescriptionX;
                                                                            ZTextView zTextView3 = (ZTextView) ViewBindings.findChildViewById(view, R.id.videoDescriptionX);
                                                                            if (zTextView3 != null) {
                                                                                // The root is cast, not looked up, and fills both
                                                                                // rootView and videoSnippetParent. The cast runs
                                                                                // only after videoDescriptionX is found, so a root
                                                                                // that is not a ConstraintLayout fails only when
                                                                                // every earlier child exists.
                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                                                                i = R.id.videoTitleX;
                                                                                ZTextView zTextView4 = (ZTextView) ViewBindings.findChildViewById(view, R.id.videoTitleX);
                                                                                if (zTextView4 != null) {
                                                                                    // constraintLayout2, the root, is passed twice.
                                                                                    // constraintLayout is the controls group found by
                                                                                    // ID, which is a different view.
                                                                                    return new LayoutFullScreenVideoPlayer1Binding(constraintLayout2, bottomGradientView, zButton, touchView, constraintLayout, zIconFontTextView, zIconFontTextView2, zIconFontTextView3, zIconFontTextView4, zPlayerViewContainer, nitroOverlay, pausePlayView, zIconFontTextView5, zExoSeekbar, zTextView, zIconFontTextView6, topGradientView, zTextView2, zTextView3, constraintLayout2, zTextView4);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if seekbarTime is absent, the checks from bottomGradient through seekBar
        // pass, i is set to R.id.seekbarTime, and its check fails. The message then ends with that
        // ID's full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With no parent, the root gets no LayoutParams from its layout_ attributes and is left
     * unattached for the caller to place.
     */
    @NonNull
    public static LayoutFullScreenVideoPlayer1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * When z is true, addView is called on viewGroup, so viewGroup must be non-null. The layout is
     * always inflated with attachToRoot false, so the returned view is the layout root itself,
     * which is what bind expects.
     */
    @NonNull
    public static LayoutFullScreenVideoPlayer1Binding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_full_screen_video_player1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding happens after attaching, so a missing child throws while the view is already
        // inside viewGroup.
        return bind(inflate);
    }
}

/*
 * Turns the view tree of R.layout.layout_fragment_o2_cart into one object with a typed, non-null
 * field for each required child view. Both inflate methods inflate that layout and hand its root
 * to bind. bind looks up every child by ID in a fixed order and calls the private constructor only
 * when all of them are found; otherwise it throws, naming the first missing ID. The close-button
 * area is held as its own LayoutCloseButtonBinding rather than as a raw view. The root
 * LinearLayout is stored twice: as the private rootView that getRoot returns, and as the public
 * rootContainer.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.android.zcommons.databinding.LayoutCloseButtonBinding;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.lib.snippets.GenericCartButton;

/**
 * The constructor is private, so instances come only from bind, and every instance has passed all
 * of bind's lookups. Every field is final and set once, so a binding always points at the tree it
 * was built from.
 */
public final class LayoutFragmentO2CartBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final FrameLayout bottomStickyContainer;
    @NonNull
    public final LinearLayout bottomStickySnippetContainer;
    /**
     * Typed as plain View because bind keeps this lookup result uncast, so any view class under
     * this ID is accepted.
     */
    @NonNull
    public final View bottomStickySnippetSeparator;
    /**
     * This field is not a view. It holds what LayoutCloseButtonBinding.bind returned for the view found under
     * R.id.closeButtonContainer.
     */
    @NonNull
    public final LayoutCloseButtonBinding closeButtonContainer;
    @NonNull
    public final CollapsingToolbarLayout collapsingLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CoordinatorLayout dataContainer;
    @NonNull
    public final FrameLayout dynamicViewContainer;
    @NonNull
    public final GenericCartButton genericCartButton;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final LinearLayout llIcons;
    @NonNull
    public final ZLottieAnimationView lottieAnimationView;
    @NonNull
    public final NitroOverlay nitroOverlay;
    @NonNull
    public final FrameLayout noCvvFlowContainer;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is the view passed to bind, cast to LinearLayout, and it is what getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * This is not looked up by ID. bind passes the cast root for both this parameter and rootView,
     * so both fields refer to one view, and changes made through either show up in the other.
     */
    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ZIconFontTextView toolbarArrowBack;
    @NonNull
    public final ZButton toolbarButton;
    @NonNull
    public final LinearLayout toolbarButtonContainer;
    @NonNull
    public final StaticIconView toolbarButtonSuffixIcon;
    @NonNull
    public final ZTextView toolbarTitle;
    @NonNull
    public final LinearLayout topStickySnippetContainer;

    /**
     * Only stores references in argument order and does no checks, relying on bind to have found
     * every view. Several parameters share a type (six LinearLayouts, four FrameLayouts), so
     * swapping two of them would still compile but would wire views into the wrong fields. The
     * argument order in bind's call is the only thing that keeps each view matched to its field.
     */
    private LayoutFragmentO2CartBinding(@NonNull LinearLayout linearLayout, @NonNull AppBarLayout appBarLayout2, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout2, @NonNull View view, @NonNull LayoutCloseButtonBinding closeButtonBinding, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout3, @NonNull GenericCartButton genericCartButton2, @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout linearLayout3, @NonNull ZLottieAnimationView zLottieAnimationView, @NonNull NitroOverlay nitroOverlay2, @NonNull FrameLayout frameLayout4, @NonNull RecyclerView recyclerView2, @NonNull LinearLayout linearLayout4, @NonNull Toolbar toolbar2, @NonNull ZIconFontTextView zIconFontTextView, @NonNull ZButton zButton, @NonNull LinearLayout linearLayout5, @NonNull StaticIconView staticIconView, @NonNull ZTextView zTextView, @NonNull LinearLayout linearLayout6) {
        this.rootView = linearLayout;
        this.appBarLayout = appBarLayout2;
        this.bottomContainer = frameLayout;
        this.bottomStickyContainer = frameLayout2;
        this.bottomStickySnippetContainer = linearLayout2;
        this.bottomStickySnippetSeparator = view;
        this.closeButtonContainer = closeButtonBinding;
        this.collapsingLayout = collapsingToolbarLayout;
        this.container = constraintLayout;
        this.dataContainer = coordinatorLayout;
        this.dynamicViewContainer = frameLayout3;
        this.genericCartButton = genericCartButton2;
        this.header = constraintLayout2;
        this.llIcons = linearLayout3;
        this.lottieAnimationView = zLottieAnimationView;
        this.nitroOverlay = nitroOverlay2;
        this.noCvvFlowContainer = frameLayout4;
        this.recyclerView = recyclerView2;
        this.rootContainer = linearLayout4;
        this.toolbar = toolbar2;
        this.toolbarArrowBack = zIconFontTextView;
        this.toolbarButton = zButton;
        this.toolbarButtonContainer = linearLayout5;
        this.toolbarButtonSuffixIcon = staticIconView;
        this.toolbarTitle = zTextView;
        this.topStickySnippetContainer = linearLayout6;
    }

    /**
     * Finds each required child of view by ID, with one null check per lookup nested inside the
     * previous one. The first miss skips every later lookup and falls through to the throw at the
     * end. Each lookup result is cast, so a view found under the right ID but of another class
     * throws ClassCastException rather than the NullPointerException below.
     */
    @NonNull
    public static LayoutFragmentO2CartBinding bind(@NonNull View view) {
        // Before each lookup, i is set to the ID being searched for, so when a check fails it
        // still holds the ID of the missing view for the error message.
        int i = R.id.appBarLayout;
        // findChildViewById searches the descendants of view but not view itself, and returns null
        // when none has the ID.
        AppBarLayout appBarLayout2 = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout2 != null) {
            i = R.id.bottom_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.bottom_container);
            if (frameLayout != null) {
                i = R.id.bottom_sticky_container;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.bottom_sticky_container);
                if (frameLayout2 != null) {
                    i = R.id.bottom_sticky_snippet_container;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_sticky_snippet_container);
                    if (linearLayout != null) {
                        i = R.id.bottom_sticky_snippet_separator;
                        View separatorView = ViewBindings.findChildViewById(view, R.id.bottom_sticky_snippet_separator);
                        if (separatorView != null) {
                            i = R.id.closeButtonContainer;
                            View closeButtonView = ViewBindings.findChildViewById(view, R.id.closeButtonContainer);
                            if (closeButtonView != null) {
                                // LayoutCloseButtonBinding.bind runs as soon as its view is found. If a later lookup
                                // fails, its result is discarded along with everything else.
                                LayoutCloseButtonBinding closeButtonBinding = LayoutCloseButtonBinding.bind(closeButtonView);
                                i = R.id.collapsingLayout;
                                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.collapsingLayout);
                                if (collapsingToolbarLayout != null) {
                                    i = R.id.container;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container);
                                    if (constraintLayout != null) {
                                        i = R.id.dataContainer;
                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.dataContainer);
                                        if (coordinatorLayout != null) {
                                            i = R.id.dynamicViewContainer;
                                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.dynamicViewContainer);
                                            if (frameLayout3 != null) {
                                                i = R.id.genericCartButton;
                                                GenericCartButton genericCartButton2 = (GenericCartButton) ViewBindings.findChildViewById(view, R.id.genericCartButton);
                                                if (genericCartButton2 != null) {
                                                    i = R.id.header;
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.header);
                                                    if (constraintLayout2 != null) {
                                                        i = R.id.ll_icons;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_icons);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.lottie_animation_view;
                                                            ZLottieAnimationView zLottieAnimationView = (ZLottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie_animation_view);
                                                            if (zLottieAnimationView != null) {
                                                                i = R.id.nitroOverlay;
                                                                NitroOverlay nitroOverlay2 = (NitroOverlay) ViewBindings.findChildViewById(view, R.id.nitroOverlay);
                                                                if (nitroOverlay2 != null) {
                                                                    i = R.id.noCvvFlowContainer;
                                                                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.noCvvFlowContainer);
                                                                    if (frameLayout4 != null) {
                                                                        i = R.id.recyclerView;
                                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                                                        if (recyclerView2 != null) {
                                                                            // The root is not looked up; the view passed in is
                                                                            // cast directly, so bind needs a LinearLayout and
                                                                            // throws ClassCastException otherwise. This cast
                                                                            // runs only after the recycler view is found, so a
                                                                            // missing earlier child is reported before a wrong
                                                                            // root type.
                                                                            LinearLayout linearLayout3 = (LinearLayout) view;
                                                                            i = R.id.toolbar;
                                                                            Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                            if (toolbar2 != null) {
                                                                                i = R.id.toolbar_arrow_back;
                                                                                ZIconFontTextView zIconFontTextView = (ZIconFontTextView) ViewBindings.findChildViewById(view, R.id.toolbar_arrow_back);
                                                                                if (zIconFontTextView != null) {
                                                                                    i = R.id.toolbarButton;
                                                                                    ZButton zButton = (ZButton) ViewBindings.findChildViewById(view, R.id.toolbarButton);
                                                                                    if (zButton != null) {
                                                                                        i = R.id.toolbarButton_container;
                                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.toolbarButton_container);
                                                                                        if (linearLayout4 != null) {
                                                                                            i = R.id.toolbarButton_suffix_icon;
                                                                                            StaticIconView staticIconView = (StaticIconView) ViewBindings.findChildViewById(view, R.id.toolbarButton_suffix_icon);
                                                                                            if (staticIconView != null) {
                                                                                                i = R.id.toolbarTitle;
                                                                                                ZTextView zTextView = (ZTextView) ViewBindings.findChildViewById(view, R.id.toolbarTitle);
                                                                                                if (zTextView != null) {
                                                                                                    i = R.id.top_sticky_snippet_container;
                                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.top_sticky_snippet_container);
                                                                                                    if (linearLayout5 != null) {
                                                                                                        // Reached only when every lookup has succeeded.
                                                                                                        // linearLayout3, the root, appears twice, filling
                                                                                                        // both rootView and rootContainer.
                                                                                                        return new LayoutFragmentO2CartBinding(linearLayout3, appBarLayout2, frameLayout, frameLayout2, linearLayout, separatorView, closeButtonBinding, collapsingToolbarLayout, constraintLayout, coordinatorLayout, frameLayout3, genericCartButton2, constraintLayout2, linearLayout2, zLottieAnimationView, nitroOverlay2, frameLayout4, recyclerView2, linearLayout3, toolbar2, zIconFontTextView, zButton, linearLayout4, staticIconView, zTextView, linearLayout5);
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
                        }
                    }
                }
            }
        }
        // Reached whenever any null check fails. For example, if toolbar_arrow_back is absent, i
        // was last set to R.id.toolbar_arrow_back. getResourceName then turns it into a full name
        // of the form package:id/toolbar_arrow_back, which is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
     * and the view is not attached. The caller has to place getRoot() in a parent itself.
     */
    @NonNull
    public static LayoutFragmentO2CartBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same LinearLayout as rootContainer.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * viewGroup lets the inflater build LayoutParams for the root, and z decides whether the root
     * is also added to viewGroup. When z is true, addView is called on viewGroup, so viewGroup
     * must then be non-null.
     */
    @NonNull
    public static LayoutFragmentO2CartBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // viewGroup, and that root is what bind needs. Attaching is then done by hand.
        View inflate = layoutInflater.inflate(R.layout.layout_fragment_o2_cart, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so when a child is missing the exception is thrown with the
        // view already attached to viewGroup.
        return bind(inflate);
    }
}

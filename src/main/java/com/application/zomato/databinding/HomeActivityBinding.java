/*
 * A view binding for the home screen layout. inflate builds the view tree, and bind looks up each
 * child view by id. bind wraps the included gold toggle and two shimmer layouts in their own
 * bindings, then hands everything to the constructor. The root DrawerLayout is stored twice: as
 * rootView for getRoot and as drawerLayout. Fields are final and set once, so a binding belongs to
 * exactly one inflated tree.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.application.zomato.tabbed.home.ZFloatingFullVideoView;
import com.application.zomato.tabbed.home.ZFloatingVideoView;
import com.zomato.android.zcommons.databinding.LayoutGoldToggleBinding;
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar;
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarIndicator;
import com.zomato.android.zcommons.tabbed.widget.HomeViewPager;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.overlay.NitroOverlay;

/**
 * Binding of res/layout/activity_home.xml, the home screen.
 */
public final class HomeActivityBinding implements ViewBinding {
    /**
     * Each public field holds one view found under the root by its id, typed as the layout
     * declares it. The field name is the id in camel case: aerobar_container gives
     * aerobarContainer.
     */
    @NonNull
    public final FrameLayout aerobarContainer;
    @NonNull
    public final BottomNavigationBar bottomNavigationBar;
    @NonNull
    public final ConstraintLayout bottomNavigationBarContainer;
    @NonNull
    public final View bottomNavigationBarContainerTopShadow;
    @NonNull
    public final BottomNavigationBarIndicator bottomNavigationBarIndicator;
    /**
     * Its id, bottomNavigationBarSeparator, is already camel case in the layout, so R.id carries
     * it in that form.
     */
    @NonNull
    public final View bottomNavigationBarSeparator;
    @NonNull
    public final FrameLayout centreFloatingViewContainer;
    @NonNull
    public final FrameLayout drawerContainer;
    /**
     * Not looked up: bind casts the root to DrawerLayout and stores it here and as rootView.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * Both floating video fields have custom types, so a view of another class at these ids fails
     * in bind with ClassCastException.
     */
    @NonNull
    public final ZFloatingVideoView floatingPipContainer;
    @NonNull
    public final ZFloatingFullVideoView floatingPipContainerFull;
    @NonNull
    public final FrameLayout floatingViewContainer;
    /**
     * Holds the include's own binding, made from the view at gold_toggle_container, so the
     * toggle's inner views are reached through it.
     */
    @NonNull
    public final LayoutGoldToggleBinding goldToggleContainer;
    @NonNull
    public final FrameLayout locationSnippetContainer;
    @NonNull
    public final LinearLayout ncvContainer;
    @NonNull
    public final NitroOverlay overlay;
    /**
     * rootView is the same DrawerLayout as drawerLayout: the layout's root.
     */
    @NonNull
    private final DrawerLayout rootView;
    /**
     * Like goldToggleContainer, this is a binding of an included layout rather than a view. The
     * same holds for shimmerViewNewPriorityTabs.
     */
    @NonNull
    public final ShimmerViewNewBinding shimmerViewNew;
    @NonNull
    public final ShimmerViewNewPriorityTabsBinding shimmerViewNewPriorityTabs;
    /**
     * A plain View: only its id is required, not any particular class.
     */
    @NonNull
    public final View statusBarDummy;
    @NonNull
    public final ZImageView trailingImageView;
    /**
     * Last in alphabetical order, so it is looked up only after every other view has been found.
     */
    @NonNull
    public final HomeViewPager viewPager;

    /**
     * Parameters follow the ids in alphabetical order, as bind passes them.
     */
    public HomeActivityBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout aerobarContainer, @NonNull BottomNavigationBar bottomNavigationBar, @NonNull ConstraintLayout bottomNavigationBarContainer, @NonNull View bottomNavigationBarContainerTopShadow, @NonNull BottomNavigationBarIndicator bottomNavigationBarIndicator, @NonNull View bottomNavigationBarSeparator, @NonNull FrameLayout centreFloatingViewContainer, @NonNull FrameLayout drawerContainer, @NonNull DrawerLayout drawerLayout, @NonNull ZFloatingVideoView floatingPipContainer, @NonNull ZFloatingFullVideoView floatingPipContainerFull, @NonNull FrameLayout floatingViewContainer, @NonNull LayoutGoldToggleBinding goldToggleContainer, @NonNull FrameLayout locationSnippetContainer, @NonNull LinearLayout ncvContainer, @NonNull NitroOverlay overlay, @NonNull ShimmerViewNewBinding shimmerViewNew, @NonNull ShimmerViewNewPriorityTabsBinding shimmerViewNewPriorityTabs, @NonNull View statusBarDummy, @NonNull ZImageView trailingImageView, @NonNull HomeViewPager viewPager) {
        // Only copies references, with no checks. bind has already found every view, and a direct
        // caller must pass real views to keep the @NonNull contract.
        this.rootView = rootView;
        this.aerobarContainer = aerobarContainer;
        this.bottomNavigationBar = bottomNavigationBar;
        this.bottomNavigationBarContainer = bottomNavigationBarContainer;
        this.bottomNavigationBarContainerTopShadow = bottomNavigationBarContainerTopShadow;
        this.bottomNavigationBarIndicator = bottomNavigationBarIndicator;
        this.bottomNavigationBarSeparator = bottomNavigationBarSeparator;
        this.centreFloatingViewContainer = centreFloatingViewContainer;
        this.drawerContainer = drawerContainer;
        this.drawerLayout = drawerLayout;
        this.floatingPipContainer = floatingPipContainer;
        this.floatingPipContainerFull = floatingPipContainerFull;
        this.floatingViewContainer = floatingViewContainer;
        this.goldToggleContainer = goldToggleContainer;
        this.locationSnippetContainer = locationSnippetContainer;
        this.ncvContainer = ncvContainer;
        this.overlay = overlay;
        this.shimmerViewNew = shimmerViewNew;
        this.shimmerViewNewPriorityTabs = shimmerViewNewPriorityTabs;
        this.statusBarDummy = statusBarDummy;
        this.trailingImageView = trailingImageView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        // Returns the root passed first to the constructor, the same object as the public
        // drawerLayout field.
        return this.rootView;
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater drops the root's own layout params from the XML and
        // attaches the tree nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, but with the parent given, so the root gets layout params
        // built for that parent. Attaching, if asked for, is done by hand next.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs on the fresh tree, so a layout missing any required id makes inflate throw
        // too.
        return bind(root);
    }

    /**
     * Every view is required: a missing one fails with the name of its id.
     */
    @NonNull
    public static HomeActivityBinding bind(@NonNull View rootView) {
        // id is set before each lookup and keeps the last one tried. When a lookup gives null, the
        // nested ifs fall through to the throw below with that id.
        int id = R.id.aerobar_container;
        // findChildViewById searches the descendants of rootView but not rootView itself, and
        // gives null when none has the id.
        FrameLayout aerobarContainer = ViewBindings.findChildViewById(rootView, id);
        // Lookups run in alphabetical order of field name, and the first miss ends the search. If
        // both overlay and view_pager are missing, only overlay is named.
        if (aerobarContainer != null) {
            id = R.id.bottom_navigation_bar;
            BottomNavigationBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationBar != null) {
                id = R.id.bottom_navigation_bar_container;
                ConstraintLayout bottomNavigationBarContainer = ViewBindings.findChildViewById(rootView, id);
                if (bottomNavigationBarContainer != null) {
                    id = R.id.bottom_navigation_bar_container_top_shadow;
                    View topShadow = ViewBindings.findChildViewById(rootView, id);
                    if (topShadow != null) {
                        id = R.id.bottom_navigation_bar_indicator;
                        BottomNavigationBarIndicator indicator = ViewBindings.findChildViewById(rootView, id);
                        if (indicator != null) {
                            id = R.id.bottomNavigationBarSeparator;
                            View separator = ViewBindings.findChildViewById(rootView, id);
                            if (separator != null) {
                                id = R.id.centre_floating_view_container;
                                FrameLayout centreFloatingViewContainer = ViewBindings.findChildViewById(rootView, id);
                                if (centreFloatingViewContainer != null) {
                                    id = R.id.drawer_container;
                                    FrameLayout drawerContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (drawerContainer != null) {
                                        // The root is cast rather than searched. A root of another
                                        // class fails here with ClassCastException instead of the
                                        // missing-view message, while id still holds
                                        // drawer_container.
                                        DrawerLayout drawerLayout = (DrawerLayout) rootView;
                                        id = R.id.floating_pip_container;
                                        ZFloatingVideoView floatingPipContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (floatingPipContainer != null) {
                                            id = R.id.floating_pip_container_full;
                                            ZFloatingFullVideoView floatingPipContainerFull = ViewBindings.findChildViewById(rootView, id);
                                            if (floatingPipContainerFull != null) {
                                                id = R.id.floating_view_container;
                                                FrameLayout floatingViewContainer = ViewBindings.findChildViewById(rootView, id);
                                                if (floatingViewContainer != null) {
                                                    id = R.id.gold_toggle_container;
                                                    // Found as a plain View, because only the binding
                                                    // built from it is stored.
                                                    View goldToggle = ViewBindings.findChildViewById(rootView, id);
                                                    if (goldToggle != null) {
                                                        LayoutGoldToggleBinding goldToggleBinding = LayoutGoldToggleBinding.bind(goldToggle);
                                                        id = R.id.location_snippet_container;
                                                        FrameLayout locationSnippetContainer = ViewBindings.findChildViewById(rootView, id);
                                                        if (locationSnippetContainer != null) {
                                                            id = R.id.ncv_container;
                                                            LinearLayout ncvContainer = ViewBindings.findChildViewById(rootView, id);
                                                            if (ncvContainer != null) {
                                                                id = R.id.overlay;
                                                                NitroOverlay overlay = ViewBindings.findChildViewById(rootView, id);
                                                                if (overlay != null) {
                                                                    id = R.id.shimmerViewNew;
                                                                    View shimmerViewNew = ViewBindings.findChildViewById(rootView, id);
                                                                    if (shimmerViewNew != null) {
                                                                        // Both shimmer includes are wrapped in their own
                                                                        // bindings as soon as they are found, just like the
                                                                        // gold toggle.
                                                                        ShimmerViewNewBinding shimmerViewNewBinding = ShimmerViewNewBinding.bind(shimmerViewNew);
                                                                        id = R.id.shimmerViewNewPriorityTabs;
                                                                        View priorityTabs = ViewBindings.findChildViewById(rootView, id);
                                                                        if (priorityTabs != null) {
                                                                            ShimmerViewNewPriorityTabsBinding priorityTabsBinding = ShimmerViewNewPriorityTabsBinding.bind(priorityTabs);
                                                                            id = R.id.status_bar_dummy;
                                                                            View statusBarDummy = ViewBindings.findChildViewById(rootView, id);
                                                                            if (statusBarDummy != null) {
                                                                                id = R.id.trailingImageView;
                                                                                ZImageView trailingImageView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (trailingImageView != null) {
                                                                                    id = R.id.view_pager;
                                                                                    HomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (viewPager != null) {
                                                                                        // The root comes first, then the fields by name,
                                                                                        // with the same DrawerLayout passed again after
                                                                                        // drawerContainer. The locals topShadow, indicator,
                                                                                        // separator, goldToggleBinding,
                                                                                        // shimmerViewNewBinding and priorityTabsBinding fill
                                                                                        // bottomNavigationBarContainerTopShadow,
                                                                                        // bottomNavigationBarIndicator,
                                                                                        // bottomNavigationBarSeparator, goldToggleContainer,
                                                                                        // shimmerViewNew and shimmerViewNewPriorityTabs.
                                                                                        return new HomeActivityBinding(drawerLayout, aerobarContainer, bottomNavigationBar, bottomNavigationBarContainer, topShadow, indicator, separator, centreFloatingViewContainer, drawerContainer, drawerLayout, floatingPipContainer, floatingPipContainerFull, floatingViewContainer, goldToggleBinding, locationSnippetContainer, ncvContainer, overlay, shimmerViewNewBinding, priorityTabsBinding, statusBarDummy, trailingImageView, viewPager);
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
        // Reached only after a lookup returned null. getResourceName gives the id's full name in
        // the form package:type/entry, such as com.application.zomato:id/view_pager when the pager
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown here, at bind time, instead of leaving a null in a @NonNull field that would fail
        // later on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

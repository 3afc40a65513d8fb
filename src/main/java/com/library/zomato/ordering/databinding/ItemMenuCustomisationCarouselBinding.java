/*
 * Gives typed access to a layout whose root is a FrameLayout holding a CarouselRecyclerView with
 * id view_pager. inflate inflates without attaching, optionally adds the view to the parent, then
 * calls bind, which finds the carousel and throws NullPointerException naming the id when it is
 * not found.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.zomato.R;
import com.library.zomato.ordering.menucart.rv.viewholders.CarouselRecyclerView;

public final class ItemMenuCustomisationCarouselBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CarouselRecyclerView viewPager;

    private ItemMenuCustomisationCarouselBinding(@NonNull FrameLayout frameLayout, @NonNull CarouselRecyclerView carouselRecyclerView) {
        this.rootView = frameLayout;
        this.viewPager = carouselRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMenuCustomisationCarouselBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_menu_customisation_carousel, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemMenuCustomisationCarouselBinding bind(@NonNull View view) {
        // findChildViewById searches the view's descendants for the id and returns null when none
        // matches.
        CarouselRecyclerView carouselRecyclerView = ViewBindings.findChildViewById(view, R.id.view_pager);
        if (carouselRecyclerView != null) {
            // The cast assumes the bound view is the layout's root FrameLayout; any other view
            // type throws ClassCastException.
            return new ItemMenuCustomisationCarouselBinding((FrameLayout) view, carouselRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.view_pager)));
    }
}

/*
 * Inflates or wraps the shimmer layout, whose root must be a ConstraintLayout, and exposes that
 * one view both through getRoot and as shimmerRoot. Both inflate paths end in bind, which checks
 * for null and casts the view. The one-argument inflate passes no parent, so the root gets no
 * layout params from a container.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/**
 * Binding of res/layout/shimmer_view_new.xml. The shimmer blocks are looked up by the home screen itself, so
 * the binding holds the root alone.
 */
public final class ShimmerViewNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The same ConstraintLayout as rootView: the layout's root.
     */
    @NonNull
    public final ConstraintLayout shimmerRoot;

    public ShimmerViewNewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout shimmerRoot) {
        this.rootView = rootView;
        this.shimmerRoot = shimmerRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ShimmerViewNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerViewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // and bind needs that root to cast it to ConstraintLayout.
        View root = inflater.inflate(R.layout.shimmer_view_new, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerViewNewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout fails here with ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        return new ShimmerViewNewBinding(constraintLayout, constraintLayout);
    }
}

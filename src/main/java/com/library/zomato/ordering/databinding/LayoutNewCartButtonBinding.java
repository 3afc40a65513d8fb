/*
 * Gives typed access to a cart button built from a merge layout: a glow view plus title and
 * subtitle text views, all held inside a parent FrameLayout. inflate adds the layout's children
 * straight into that parent and then binds the parent; bind checks each required view in turn and
 * throws naming the first missing id.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;

public final class LayoutNewCartButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View glowView;
    @NonNull
    public final TextView cartButtonTitle;
    @NonNull
    public final TextView cartButtonSubtitle;

    private LayoutNewCartButtonBinding(@NonNull FrameLayout rootView, @NonNull View glowView, @NonNull TextView cartButtonTitle,
                                       @NonNull TextView cartButtonSubtitle) {
        this.rootView = rootView;
        this.glowView = glowView;
        this.cartButtonTitle = cartButtonTitle;
        this.cartButtonSubtitle = cartButtonSubtitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Inflates the button's merge layout into [parent]. */
    @NonNull
    public static LayoutNewCartButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull FrameLayout parent) {
        // With a non-null parent and no attach flag, inflate attaches the children to parent, as a
        // merge root requires.
        inflater.inflate(R.layout.layout_new_cart_button, parent);
        // The parent itself becomes the binding's root, so bind receives a FrameLayout.
        return bind(parent);
    }

    @NonNull
    public static LayoutNewCartButtonBinding bind(@NonNull View view) {
        // id always holds the view being looked up, so the final exception names exactly the first
        // one not found.
        int id = R.id.glow_view;
        View glowView = ViewBindings.findChildViewById(view, id);
        if (glowView != null) {
            id = R.id.cart_button_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.cart_button_subtitle;
                TextView subtitle = ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    return new LayoutNewCartButtonBinding((FrameLayout) view, glowView, title, subtitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * View binding that holds only its root view: bind wraps the given view and getRoot returns it.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the close-button container included at the top of a page.
 */
public final class LayoutCloseButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutCloseButtonBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCloseButtonBinding bind(@NonNull View view) {
        // @NonNull is not enforced at runtime, so a null from a Java caller fails here with a
        // named exception.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutCloseButtonBinding(view);
    }
}

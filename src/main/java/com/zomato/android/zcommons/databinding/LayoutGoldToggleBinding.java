package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the gold toggle included in the home screen. The toggle view finds its own
 * children, so the binding holds the included root only.
 */
public final class LayoutGoldToggleBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutGoldToggleBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutGoldToggleBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutGoldToggleBinding(view);
    }
}

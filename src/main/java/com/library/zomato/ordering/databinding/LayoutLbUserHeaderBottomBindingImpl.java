/*
 * Completes the bottom-part binding by looking up its FrameLayout container by id under root,
 * declaring zero observable local fields to track.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;

public class LayoutLbUserHeaderBottomBindingImpl extends LayoutLbUserHeaderBottomBinding {
    public LayoutLbUserHeaderBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.fl_user_bottom_container));
    }
}

/*
 * Completes the top-part binding by finding its ConstraintLayout container under root by id, with
 * no observable local fields.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;

public class LayoutLbUserHeaderTopBindingImpl extends LayoutLbUserHeaderTopBinding {
    public LayoutLbUserHeaderTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.cl_user_top_container));
    }
}

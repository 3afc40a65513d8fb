/*
 * Gives an inflated root view a data binding with nothing to observe; the constructor's 0 tells
 * ViewDataBinding it tracks no local fields for changes.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShimmerMenuHeaderV2BindingImpl extends ViewDataBinding {
    public ShimmerMenuHeaderV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }
}

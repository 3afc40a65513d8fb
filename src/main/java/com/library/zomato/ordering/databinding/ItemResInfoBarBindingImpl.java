/*
 * Binds a root view as a ViewDataBinding with zero observable local fields and no child view
 * references.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemResInfoBarBindingImpl extends ViewDataBinding {
    public ItemResInfoBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }
}

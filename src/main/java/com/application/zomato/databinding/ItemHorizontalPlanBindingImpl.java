/*
 * Holds only a root view: the constructor hands the root and optional component to ViewDataBinding
 * with zero observed fields, and nothing else is bound.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHorizontalPlanBindingImpl extends ViewDataBinding {
    public ItemHorizontalPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }
}

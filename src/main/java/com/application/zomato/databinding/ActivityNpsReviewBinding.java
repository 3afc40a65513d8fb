/*
 * An abstract binding that exposes one view, contentView, set once at construction.
 * localFieldCount goes to the base class unchanged.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNpsReviewBinding extends ViewDataBinding {
    @NonNull
    public final View contentView;

    protected ActivityNpsReviewBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
            View contentView) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
    }
}

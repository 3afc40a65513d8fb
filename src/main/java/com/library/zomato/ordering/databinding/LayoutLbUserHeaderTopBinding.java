/*
 * Declares the abstract data binding for a header's top part, exposing a single ConstraintLayout
 * container that the subclass passes in. The static bind asks ViewDataBinding for the binding tied
 * to this layout id, with no binding component, and casts it to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

public abstract class LayoutLbUserHeaderTopBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clUserTopContainer;

    protected LayoutLbUserHeaderTopBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout clUserTopContainer) {
        super(bindingComponent, root, localFieldCount);
        this.clUserTopContainer = clUserTopContainer;
    }

    @NonNull
    public static LayoutLbUserHeaderTopBinding bind(@NonNull View view) {
        return (LayoutLbUserHeaderTopBinding) bind(null, view, R.layout.layout_lb_user_header_top);
    }
}

/*
 * Declares the abstract data binding for a header's bottom part, whose only exposed view is a
 * FrameLayout container passed in by the subclass. The static bind resolves the concrete binding
 * through ViewDataBinding using this layout's id and no binding component.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

public abstract class LayoutLbUserHeaderBottomBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flUserBottomContainer;

    protected LayoutLbUserHeaderBottomBinding(@Nullable DataBindingComponent bindingComponent, View root,
            int localFieldCount, FrameLayout flUserBottomContainer) {
        super(bindingComponent, root, localFieldCount);
        this.flUserBottomContainer = flUserBottomContainer;
    }

    @NonNull
    public static LayoutLbUserHeaderBottomBinding bind(@NonNull View view) {
        return (LayoutLbUserHeaderBottomBinding) bind(null, view, R.layout.layout_lb_user_header_bottom);
    }
}

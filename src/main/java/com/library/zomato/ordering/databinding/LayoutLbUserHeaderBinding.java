/*
 * Declares the abstract data binding for a user header, exposing a tag text view and the nested
 * top and bottom container bindings as final fields set once in the constructor. Subclasses supply
 * these child views; the static bind delegates to ViewDataBinding with no binding component and
 * casts the result.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LayoutLbUserHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ZTextView ivUserTag;
    @NonNull
    public final LayoutLbUserHeaderTopBinding llTopContainer;
    @NonNull
    public final LayoutLbUserHeaderBottomBinding llBottomContainer;

    protected LayoutLbUserHeaderBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
            ZTextView ivUserTag, LayoutLbUserHeaderTopBinding llTopContainer,
            LayoutLbUserHeaderBottomBinding llBottomContainer) {
        super(bindingComponent, root, localFieldCount);
        this.ivUserTag = ivUserTag;
        this.llTopContainer = llTopContainer;
        this.llBottomContainer = llBottomContainer;
    }

    @NonNull
    public static LayoutLbUserHeaderBinding bind(@NonNull View view) {
        // The cast holds only when the data binding lookup for this layout id yields a binding of
        // this type.
        return (LayoutLbUserHeaderBinding) bind(null, view, R.layout.layout_lb_user_header);
    }
}

package com.library.zomato.ordering.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LayoutLbUserHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LayoutLbUserHeaderTopBinding llTopContainer;
    @NonNull
    public final ZTextView ivUserTag;

    private LayoutLbUserHeaderBinding(@NonNull View view, @NonNull LayoutLbUserHeaderTopBinding layoutLbUserHeaderTopBinding, @NonNull ZTextView zTextView) {
        this.rootView = view;
        this.llTopContainer = layoutLbUserHeaderTopBinding;
        this.ivUserTag = zTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutLbUserHeaderBinding bind(@NonNull View view) {
        int id = R.id.ll_top_container;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.iv_user_tag;
            ZTextView zTextView = ViewBindings.findChildViewById(view, id);
            if (zTextView != null) {
                return new LayoutLbUserHeaderBinding(view, LayoutLbUserHeaderTopBinding.bind(findChildViewById), zTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

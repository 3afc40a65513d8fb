package com.library.zomato.ordering.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.zomato.R;

public final class LayoutLbUserHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LayoutLbUserHeaderTopBinding llTopContainer;

    private LayoutLbUserHeaderBinding(@NonNull View view, @NonNull LayoutLbUserHeaderTopBinding layoutLbUserHeaderTopBinding) {
        this.rootView = view;
        this.llTopContainer = layoutLbUserHeaderTopBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutLbUserHeaderBinding bind(@NonNull View view) {
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.ll_top_container);
        if (findChildViewById != null) {
            return new LayoutLbUserHeaderBinding(view, LayoutLbUserHeaderTopBinding.bind(findChildViewById));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_top_container)));
    }
}

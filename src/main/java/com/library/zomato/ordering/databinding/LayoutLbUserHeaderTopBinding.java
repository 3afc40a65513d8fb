package com.library.zomato.ordering.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.zomato.R;

public final class LayoutLbUserHeaderTopBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ConstraintLayout clUserTopContainer;

    private LayoutLbUserHeaderTopBinding(@NonNull View view, @NonNull ConstraintLayout constraintLayout) {
        this.rootView = view;
        this.clUserTopContainer = constraintLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutLbUserHeaderTopBinding bind(@NonNull View view) {
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.cl_user_top_container);
        if (constraintLayout == null && view.getId() == R.id.cl_user_top_container) {
            constraintLayout = (ConstraintLayout) view;
        }
        if (constraintLayout != null) {
            return new LayoutLbUserHeaderTopBinding(view, constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cl_user_top_container)));
    }
}

/*
 * Gives typed access to an inflated layout's root and its required user header, bound as a nested
 * LayoutLbUserHeaderBinding. inflate inflates without attaching, optionally adds the view to the
 * parent, then hands it to bind, which looks the header up by id and throws NullPointerException
 * naming that id when it is absent.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.zomato.R;

public final class FragmentLeaderBoardBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LayoutLbUserHeaderBinding llUserInfo;

    private FragmentLeaderBoardBinding(@NonNull View view, @NonNull LayoutLbUserHeaderBinding layoutLbUserHeaderBinding) {
        this.rootView = view;
        this.llUserInfo = layoutLbUserHeaderBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false returns the layout's own root rather than the parent, which is the view
        // bind needs.
        View inflate = layoutInflater.inflate(R.layout.fragment_leader_board, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentLeaderBoardBinding bind(@NonNull View view) {
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.ll_user_info);
        if (findChildViewById != null) {
            return new FragmentLeaderBoardBinding(view, LayoutLbUserHeaderBinding.bind(findChildViewById));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_user_info)));
    }
}

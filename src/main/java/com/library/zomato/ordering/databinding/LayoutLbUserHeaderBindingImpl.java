/*
 * Builds the user header binding by finding the tag view and the top and bottom containers under
 * root by id, binding each container through its own static bind; it tracks no observable local
 * fields.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;

public class LayoutLbUserHeaderBindingImpl extends LayoutLbUserHeaderBinding {
    public LayoutLbUserHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.iv_user_tag),
                LayoutLbUserHeaderTopBinding.bind(root.findViewById(R.id.ll_top_container)),
                LayoutLbUserHeaderBottomBinding.bind(root.findViewById(R.id.ll_bottom_container)));
    }
}

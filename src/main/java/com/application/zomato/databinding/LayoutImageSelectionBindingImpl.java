package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;

public class LayoutImageSelectionBindingImpl extends LayoutImageSelectionBinding {
    public LayoutImageSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.iv_cover_photo), root.findViewById(R.id.iv_selected));
    }
}

/*
 * Passes the root itself as contentView and declares no observable fields, so contentView and the
 * root are one view.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityNpsReviewBindingImpl extends ActivityNpsReviewBinding {
    public ActivityNpsReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root);
    }
}

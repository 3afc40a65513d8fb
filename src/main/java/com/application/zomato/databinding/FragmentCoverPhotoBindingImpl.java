/*
 * Looks up its three views by id under root at construction, in the order the base constructor
 * takes them, and tracks no observable fields.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;

public class FragmentCoverPhotoBindingImpl extends FragmentCoverPhotoBinding {
    public FragmentCoverPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.nitro_loading_overlay), root.findViewById(R.id.rv_cover_photos),
                root.findViewById(R.id.save_button));
    }
}

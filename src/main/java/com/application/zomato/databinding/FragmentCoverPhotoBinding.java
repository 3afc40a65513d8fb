/*
 * An abstract binding for fragment_cover_photo that holds the loading overlay, the cover photo
 * list and the save button, each set once in the constructor. inflate goes through
 * DataBindingUtil, which picks the concrete binding class for the layout and returns it as this
 * type.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.overlay.NitroOverlay;

public abstract class FragmentCoverPhotoBinding extends ViewDataBinding {
    @NonNull
    public final NitroOverlay nitroLoadingOverlay;
    @NonNull
    public final RecyclerView rvCoverPhotos;
    @NonNull
    public final Button saveButton;

    protected FragmentCoverPhotoBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
            NitroOverlay nitroLoadingOverlay, RecyclerView rvCoverPhotos, Button saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.nitroLoadingOverlay = nitroLoadingOverlay;
        this.rvCoverPhotos = rvCoverPhotos;
        this.saveButton = saveButton;
    }

    @NonNull
    public static FragmentCoverPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and the new view is added to it only when attachToRoot is
        // true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_cover_photo, root, attachToRoot);
    }
}

/*
 * Declares the shape of an image-selection row binding: a rounded cover image, a selection-mark
 * image and a nullable view model slot that a subclass fills through setViewModel. The static bind
 * looks up the binding for a view with this layout id and casts it to this type.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.user.cover.viewmodel.ImageSelectionItemViewModel;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public abstract class LayoutImageSelectionBinding extends ViewDataBinding {
    @NonNull
    public final ZRoundedImageView ivCoverPhoto;
    @NonNull
    public final ImageView ivSelected;

    /**
     * Written only by the subclass's setViewModel, so it stays null until that runs; getViewModel
     * returns it as it stands.
     */
    @Nullable
    protected ImageSelectionItemViewModel mViewModel;

    /**
     * localFieldCount goes to the base as the number of observable fields it tracks, and the two
     * views are stored exactly as passed in.
     */
    protected LayoutImageSelectionBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
            ZRoundedImageView ivCoverPhoto, ImageView ivSelected) {
        super(bindingComponent, root, localFieldCount);
        this.ivCoverPhoto = ivCoverPhoto;
        this.ivSelected = ivSelected;
    }

    /** Binds the row to viewModel: its photo, its selected mark, and a tap that picks it. */
    public abstract void setViewModel(@Nullable ImageSelectionItemViewModel viewModel);

    @Nullable
    public ImageSelectionItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutImageSelectionBinding bind(@NonNull View view) {
        // No DataBindingComponent is passed, and the cast throws ClassCastException if the binding
        // found for the view is of another type.
        return (LayoutImageSelectionBinding) bind(null, view, R.layout.layout_image_selection);
    }
}

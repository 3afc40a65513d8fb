/*
 * Binds one image-selection row to its view model. setViewModel stores the model, registers
 * executeBindings as its change callback, points root taps at a click handler built from the
 * model, and then refreshes at once. executeBindings reads the model's image data, reloads the
 * cover only when its URL differs from the one tagged on the image view, and shows the selection
 * mark only when isSet() returns 1.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.application.zomato.user.cover.model.data.ImageSelectionData;
import com.application.zomato.user.cover.viewmodel.ImageSelectionClickHandler;
import com.application.zomato.user.cover.viewmodel.ImageSelectionItemViewModel;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.utils.ImageLoadingKt;

public class LayoutImageSelectionBindingImpl extends LayoutImageSelectionBinding {
    public LayoutImageSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds both child views by id on the root and hands them to the base along with zero
        // observable fields.
        super(bindingComponent, root, 0, root.findViewById(R.id.iv_cover_photo), root.findViewById(R.id.iv_selected));
    }

    @Override
    public void setViewModel(@Nullable ImageSelectionItemViewModel viewModel) {
        mViewModel = viewModel;
        if (viewModel != null) {
            viewModel.addOnChangeCallback(this::executeBindings);
            ImageSelectionClickHandler handler = new ImageSelectionClickHandler(viewModel);
            getRoot().setOnClickListener(v -> handler.onClick());
        } else {
            // Without a model the earlier click listener is removed, so a tap on the row does
            // nothing.
            getRoot().setOnClickListener(null);
        }
        // Also runs for null: data and url are then null, so the cover is left as it was and the
        // mark is hidden.
        executeBindings();
    }

    private void executeBindings() {
        ImageSelectionData data = mViewModel != null ? mViewModel.getImageData() : null;
        String url = data != null ? data.getImageUrl() : null;
        // A row keeps its picture while only its selection changes.
        if (url != null && !url.equals(ivCoverPhoto.getTag(R.id.atomic_image_url_tag))) {
            // The ImageData carries only the URL, with its other eight arguments null, and
            // loadImage receives null as its last argument.
            ImageLoadingKt.loadImage(ivCoverPhoto, new ImageData(url, null, null, null, null, null, null, null, null), null);
        }
        // Example: isSet() of 1 shows the mark; 0, any other value, or missing data sets it to
        // GONE, which also frees its layout space.
        ivSelected.setVisibility(data != null && data.isSet() == 1 ? View.VISIBLE : View.GONE);
    }
}

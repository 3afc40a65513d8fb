/*
 * Binding for the product-listing categories, built from views the caller passes in: it has no
 * inflate or bind, so its constructor is public.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProductListingCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView categoriesRv;

  @NonNull
  public final View selectionIndicator;

  /**
   * No lookup happens here; the caller is responsible for passing the right views.
   */
  public ProductListingCategoriesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView categoriesRv,
      @NonNull View selectionIndicator) {
    this.rootView = rootView;
    this.categoriesRv = categoriesRv;
    this.selectionIndicator = selectionIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

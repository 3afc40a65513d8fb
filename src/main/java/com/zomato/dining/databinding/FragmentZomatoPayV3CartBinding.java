/*
 * Binds the views of the pay cart layout. inflate builds the layout and hands it to bind, which
 * looks up six required children by id and throws on the first that is absent. The root is the
 * layout's LinearLayout, and once built every field is final and non-null.
 */
package com.zomato.dining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.zomato.R;
import com.zomato.ui.lib.snippets.GenericCartButton;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class FragmentZomatoPayV3CartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final FrameLayout noCvvFlowContainer;

  @NonNull
  public final GenericCartButton cartButton;

  private FragmentZomatoPayV3CartBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull RecyclerView recyclerView, @NonNull TextView errorText, @NonNull Button retryButton,
      @NonNull FrameLayout noCvvFlowContainer, @NonNull GenericCartButton cartButton) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
    this.errorText = errorText;
    this.retryButton = retryButton;
    this.noCvvFlowContainer = noCvvFlowContainer;
    this.cartButton = cartButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZomatoPayV3CartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attaching is decided below; the parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.fragment_zomato_pay_v3_cart, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZomatoPayV3CartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the first view that was not found.
    missingId: {
      id = R.id.zpay_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.zpay_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.zpay_error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.zpay_retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.no_cvv_flow_container;
      FrameLayout noCvvFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (noCvvFlowContainer == null) {
        break missingId;
      }
      id = R.id.zpay_cart_button;
      GenericCartButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout with another top view throws
      // ClassCastException here.
      return new FragmentZomatoPayV3CartBinding((LinearLayout) rootView, title, recyclerView,
          errorText, retryButton, noCvvFlowContainer, cartButton);
    }
    // Turns the id into its resource name, in the form package:id/zpay_title, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

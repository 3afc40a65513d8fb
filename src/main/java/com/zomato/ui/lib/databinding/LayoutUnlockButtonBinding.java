/*
 * Holds typed references to the views of the unlock button layout: a frame root, the swipe
 * container with its hint, icon and text, and a success icon and text. inflate builds the view
 * tree from the layout and hands its root to bind. bind looks up each required view by id and
 * throws on the first one it cannot find, so a binding exists only when all six are present.
 * getRoot returns the view that was passed to bind.
 */
package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.zomato.R;

public final class LayoutUnlockButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView successText;

  @NonNull
  public final FrameLayout swipeContainer;

  @NonNull
  public final TextView swipeHint;

  @NonNull
  public final ImageView swipeIcon;

  @NonNull
  public final TextView swipeText;

  /**
   * Private so that a binding is only built by bind, after every view has been found.
   */
  private LayoutUnlockButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView successIcon,
      @NonNull TextView successText, @NonNull FrameLayout swipeContainer,
      @NonNull TextView swipeHint, @NonNull ImageView swipeIcon, @NonNull TextView swipeText) {
    this.rootView = rootView;
    this.successIcon = successIcon;
    this.successText = successText;
    this.swipeContainer = swipeContainer;
    this.swipeHint = swipeHint;
    this.swipeIcon = swipeIcon;
    this.swipeText = swipeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnlockButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own root rather than
    // parent; it is added to parent by hand below. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_unlock_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnlockButtonBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it names the view that was missing.
    int id;
    // Any lookup that finds nothing breaks out of this block; only when all six are found does the
    // block return a binding.
    missingId: {
      id = R.id.success_icon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }
      id = R.id.success_text;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }
      id = R.id.swipe_container;
      FrameLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }
      id = R.id.swipe_hint;
      TextView swipeHint = ViewBindings.findChildViewById(rootView, id);
      if (swipeHint == null) {
        break missingId;
      }
      id = R.id.swipe_icon;
      ImageView swipeIcon = ViewBindings.findChildViewById(rootView, id);
      if (swipeIcon == null) {
        break missingId;
      }
      id = R.id.swipe_text;
      TextView swipeText = ViewBindings.findChildViewById(rootView, id);
      if (swipeText == null) {
        break missingId;
      }
      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutUnlockButtonBinding((FrameLayout) rootView, successIcon, successText,
          swipeContainer, swipeHint, swipeIcon, swipeText);
    }
    // Turns the id into its full resource name, in the form package:id/name, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the information strip layout: inflate builds the layout and bind checks that it
 * holds the strip's TextView, which setupInformationStrip fills and shows.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.zomato.R;

public final class LayoutInformationStripBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView stripText;

  private LayoutInformationStripBinding(@NonNull FrameLayout rootView, @NonNull TextView stripText) {
    this.rootView = rootView;
    this.stripText = stripText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInformationStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the root itself is returned; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_information_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInformationStripBinding bind(@NonNull View rootView) {
    // Looks the id up under rootView; if it is absent, the exception names the resource instead of
    // returning a binding with a null field.
    int id = R.id.information_strip_text;
    TextView stripText = ViewBindings.findChildViewById(rootView, id);
    if (stripText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or the cast throws.
    return new LayoutInformationStripBinding((FrameLayout) rootView, stripText);
  }
}

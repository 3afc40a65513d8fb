/*
 * View binding for the order-cancel sheet. bind looks up its three required views in turn, and the
 * first one missing fails the whole binding with an exception naming its resource. inflate builds
 * the layout and hands its root to bind.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.zomato.R;

public final class OrderCancelBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ProgressBar cancelRunningPaymentButton;

  @NonNull
  public final TextView title;

  private OrderCancelBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull ProgressBar cancelRunningPaymentButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelRunningPaymentButton = cancelRunningPaymentButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the root itself is returned; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.order_cancel_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the shared throw; reaching the return means
    // all three views were found.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.cancel_running_payment_button;
      ProgressBar cancelRunningPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelRunningPaymentButton == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or the cast throws.
      return new OrderCancelBottomSheetBinding((LinearLayout) rootView, cancelButton,
          cancelRunningPaymentButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

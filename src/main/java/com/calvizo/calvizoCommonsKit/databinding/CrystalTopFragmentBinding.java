/*
 * Builds a top fragment's view tree in code: a MotionEventObserver root holding one FrameLayout
 * container, and keeps both for the caller. The private constructor leaves inflate as the only way
 * to get one.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calvizo.calvizoCommonsKit.base.gms.MotionEventObserver;

public final class CrystalTopFragmentBinding implements ViewBinding {
  @NonNull
  private final MotionEventObserver rootView;

  @NonNull
  public final FrameLayout container;

  private CrystalTopFragmentBinding(@NonNull MotionEventObserver rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public MotionEventObserver getRoot() {
    return rootView;
  }

  @NonNull
  public static CrystalTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MotionEventObserver root = new MotionEventObserver(inflater.getContext());
    FrameLayout container = new FrameLayout(inflater.getContext());
    root.addView(container);
    // With attachToParent set, parent must be non-null. Otherwise parent is never read and the
    // root comes back unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return new CrystalTopFragmentBinding(root, container);
  }
}

/*
 * Binding whose getRoot returns the stored FrameLayout, the view type ViewBinding callers receive.
 */
package com.norbelia.screen.usage.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RowUsageTotalBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}

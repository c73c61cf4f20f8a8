/*
 * Binding whose getRoot returns the stored StatusBarHeightView as the layout's root, as
 * ViewBinding requires.
 */
package com.norbelia.screen.usage.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norbelia.total.view.StatusBarHeightView;

public final class ActivitySystemStatsBinding implements ViewBinding {
  @NonNull
  private StatusBarHeightView rootView;

  @Override
  @NonNull
  public StatusBarHeightView getRoot() {
    return rootView;
  }

}

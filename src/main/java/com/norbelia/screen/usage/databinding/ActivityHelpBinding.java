/*
 * Binding whose getRoot returns the stored ScrollView, the view type ViewBinding callers receive.
 */
package com.norbelia.screen.usage.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

}

/*
 * Binding whose getRoot returns the stored plain View, as the ViewBinding contract requires.
 */
package com.norbelia.screen.usage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomTabCircleBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

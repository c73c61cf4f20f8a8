/*
 * Wraps the activity_show_text layout: a LinearLayout root that doubles as contentLayout, a nested
 * toolbar binding, and a text view. bind looks up the include by id, wraps it with
 * AgToolbarBinding.bind, and then looks up tvText. The first absent id ends in a
 * NullPointerException that names it.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.total.R;

public final class ActivityShowTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding rather than a view; its own root and agToolbar both refer to the Toolbar
   * found under includeToolbar.
   */
  @NonNull
  public final AgToolbarBinding includeToolbar;

  @NonNull
  public final TextView tvText;

  private ActivityShowTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AgToolbarBinding includeToolbar,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeToolbar = includeToolbar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowTextBinding bind(@NonNull View rootView) {
    // The root itself is contentLayout and is cast before any lookup, so a non-LinearLayout root
    // fails with ClassCastException first.
    LinearLayout contentLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarView == null) {
        break missingId;
      }
      // AgToolbarBinding.bind casts the found view to Toolbar, so the include must resolve to a
      // Toolbar. This runs before tvText is checked, so a wrong type here throws before a missing
      // tvText could be reported.
      AgToolbarBinding includeToolbar = AgToolbarBinding.bind(includeToolbarView);
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }
      return new ActivityShowTextBinding((LinearLayout) rootView, contentLayout, includeToolbar,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

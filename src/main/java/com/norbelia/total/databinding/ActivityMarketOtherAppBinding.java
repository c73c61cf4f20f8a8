/*
 * Gives typed references to the views of the activity_market_other_app layout, including a nested
 * binding for an included toolbar. bind uses the root itself as rootLayout, looks up the remaining
 * views by id in order, and throws naming the first absent one.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.total.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMarketOtherAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AgToolbarBinding includeToolbar;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMarketOtherAppBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull AgToolbarBinding includeToolbar,
      @NonNull ImageView infoButton, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.includeToolbar = includeToolbar;
    this.infoButton = infoButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketOtherAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketOtherAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_market_other_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketOtherAppBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
    // first. rootLayout and the private root are the same object.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.includeToolbar;
      // Located as a plain View because the include is handed to AgToolbarBinding.bind next rather
      // than used directly.
      View includeToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarView == null) {
        break missingId;
      }
      // Anything thrown by AgToolbarBinding.bind passes straight out of this method, bypassing the
      // missingId path, and the remaining lookups never run.
      AgToolbarBinding includeToolbar = AgToolbarBinding.bind(includeToolbarView);
      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      // As with the other lookups, a different view class under this id ends in
      // ClassCastException, not the missing-id message.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new ActivityMarketOtherAppBinding((LinearLayout) rootView, rootLayout, includeToolbar,
          infoButton, refreshLayout, recyclerView);
    }
    // id still holds the last id tried, so a missing recyclerView produces a message ending in
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

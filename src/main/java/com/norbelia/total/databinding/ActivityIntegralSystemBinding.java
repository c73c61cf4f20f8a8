/*
 * Gives typed, final references to the views of the activity_integral_system layout. The inflate
 * methods create the hierarchy and pass its root to bind. bind finds each required child by id in
 * a fixed order and constructs the object only when all eleven are present; otherwise it throws
 * with the name of the first missing id.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.total.R;

/**
 * The root is held only privately and reached through getRoot; every other view is a public final
 * field.
 */
public final class ActivityIntegralSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView integral;

  @NonNull
  public final TextView integralDetail;

  @NonNull
  public final TextView vip;

  @NonNull
  public final TextView support;

  @NonNull
  public final LinearLayout cvAiGift;

  @NonNull
  public final LinearLayout cvAiShippingAddress;

  @NonNull
  public final LinearLayout cvAiOrderList;

  @NonNull
  public final FrameLayout cvAds;

  @NonNull
  public final FrameLayout flAds;

  private ActivityIntegralSystemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleBar, @NonNull ImageView closeButton, @NonNull TextView integral,
      @NonNull TextView integralDetail, @NonNull TextView vip, @NonNull TextView support,
      @NonNull LinearLayout cvAiGift, @NonNull LinearLayout cvAiShippingAddress,
      @NonNull LinearLayout cvAiOrderList, @NonNull FrameLayout cvAds, @NonNull FrameLayout flAds) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.closeButton = closeButton;
    this.integral = integral;
    this.integralDetail = integralDetail;
    this.vip = vip;
    this.support = support;
    this.cvAiGift = cvAiGift;
    this.cvAiShippingAddress = cvAiShippingAddress;
    this.cvAiOrderList = cvAiOrderList;
    this.cvAds = cvAds;
    this.flAds = flAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching layout params while
    // keeping the returned view the layout root, which bind requires. Attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.activity_integral_system, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralSystemBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it identifies which view was absent.
    int id;
    // Any null lookup breaks out of this block past the return and into the shared error path
    // below.
    missingId: {
      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.integral;
      TextView integral = ViewBindings.findChildViewById(rootView, id);
      if (integral == null) {
        break missingId;
      }
      id = R.id.integralDetail;
      TextView integralDetail = ViewBindings.findChildViewById(rootView, id);
      if (integralDetail == null) {
        break missingId;
      }
      id = R.id.vip;
      TextView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }
      id = R.id.support;
      TextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }
      id = R.id.cvAiGift;
      LinearLayout cvAiGift = ViewBindings.findChildViewById(rootView, id);
      if (cvAiGift == null) {
        break missingId;
      }
      id = R.id.cvAiShippingAddress;
      LinearLayout cvAiShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvAiShippingAddress == null) {
        break missingId;
      }
      id = R.id.cvAiOrderList;
      LinearLayout cvAiOrderList = ViewBindings.findChildViewById(rootView, id);
      if (cvAiOrderList == null) {
        break missingId;
      }
      id = R.id.cvAds;
      FrameLayout cvAds = ViewBindings.findChildViewById(rootView, id);
      if (cvAds == null) {
        break missingId;
      }
      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }
      // The root is cast only here, after all lookups. A root that is not a LinearLayout is
      // therefore reported only when every view was found; a missing view takes precedence with
      // NullPointerException.
      return new ActivityIntegralSystemBinding((LinearLayout) rootView, titleBar, closeButton,
          integral, integralDetail, vip, support, cvAiGift, cvAiShippingAddress, cvAiOrderList,
          cvAds, flAds);
    }
    // getResourceName turns the held id into its full package:type/entry name. If flAds alone were
    // absent, the message would end in id/flAds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

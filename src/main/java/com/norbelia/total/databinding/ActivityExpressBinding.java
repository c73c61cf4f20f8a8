/*
 * Maps the activity_express layout to typed fields: its LinearLayout root, also exposed as ebs,
 * and eight children found by id, ending with a RecyclerView. inflate() produces the root and
 * calls bind(), which checks the children one at a time and either builds the binding through the
 * private constructor or throws with the resource name of the first child it could not find.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.total.R;

public final class ActivityExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind() takes it by casting the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout ebs;

  @NonNull
  public final Toolbar tbAID;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTrackingNumber;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderCopy;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RecyclerView rv;

  private ActivityExpressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ebs,
      @NonNull Toolbar tbAID, @NonNull TextView tvCompany, @NonNull TextView tvTrackingNumber,
      @NonNull TextView tvOrder, @NonNull TextView tvOrderCopy, @NonNull TextView tvAddress,
      @NonNull TextView tvMessage, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ebs = ebs;
    this.tbAID = tbAID;
    this.tvCompany = tvCompany;
    this.tvTrackingNumber = tvTrackingNumber;
    this.tvOrder = tvOrder;
    this.tvOrderCopy = tvOrderCopy;
    this.tvAddress = tvAddress;
    this.tvMessage = tvMessage;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false, so the root comes back
   * detached.
   */
  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attaching is left to the check below; parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_express, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressBinding bind(@NonNull View rootView) {
    LinearLayout ebs = (LinearLayout) rootView;
    int id;
    missingId: {
      // R.id.tbAID is also used by activity_exchange_gifts; each search covers only the subtree
      // under the root passed in, so it finds this layout's view.
      id = R.id.tbAID;
      Toolbar tbAID = ViewBindings.findChildViewById(rootView, id);
      if (tbAID == null) {
        break missingId;
      }
      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }
      id = R.id.tvTrackingNumber;
      TextView tvTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingNumber == null) {
        break missingId;
      }
      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }
      id = R.id.tvOrderCopy;
      TextView tvOrderCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCopy == null) {
        break missingId;
      }
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }
      // Runs only when all eight lookups found a view, so every argument is non-null.
      return new ActivityExpressBinding((LinearLayout) rootView, ebs, tbAID, tvCompany,
          tvTrackingNumber, tvOrder, tvOrderCopy, tvAddress, tvMessage, rv);
    }
    // For example, a layout lacking tvOrderCopy stops at that lookup with id equal to
    // R.id.tvOrderCopy, skips tvAddress, tvMessage and rv, and the message names tvOrderCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

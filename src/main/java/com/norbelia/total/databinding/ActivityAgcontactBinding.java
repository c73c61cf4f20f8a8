/*
 * Collects typed references to the ten public views of the activity_agcontact layout: nine found
 * by id under the root, plus the root itself exposed as contentLayout. Callers either inflate the
 * layout here or pass an already inflated root to bind(); both paths end in bind(), the only
 * caller of the private constructor. A binding is returned only once all nine lookups succeed;
 * otherwise the lookups stop at the first missing id and an exception names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.total.R;

public final class ActivityAgcontactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind() takes it by casting the root rather than by searching for an
   * id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView copyQq;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView copyEmail;

  @NonNull
  public final TextView sendEmail;

  @NonNull
  public final TextView copyQuestion;

  @NonNull
  public final TextView customerService;

  private ActivityAgcontactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull Toolbar agToolbar, @NonNull TextView tvTip,
      @NonNull TextView tvQq, @NonNull TextView copyQq, @NonNull TextView tvEmail,
      @NonNull TextView copyEmail, @NonNull TextView sendEmail, @NonNull TextView copyQuestion,
      @NonNull TextView customerService) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.agToolbar = agToolbar;
    this.tvTip = tvTip;
    this.tvQq = tvQq;
    this.copyQq = copyQq;
    this.tvEmail = tvEmail;
    this.copyEmail = copyEmail;
    this.sendEmail = sendEmail;
    this.copyQuestion = copyQuestion;
    this.customerService = customerService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ActivityAgcontactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgcontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to this layout's root even when parent is given;
    // with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_agcontact, parent, false);
    // parent is nullable, but a true attachToParent with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgcontactBinding bind(@NonNull View rootView) {
    LinearLayout contentLayout = (LinearLayout) rootView;
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup's id,
    // so only the first missing view is reported and the later lookups never run.
    missingId: {
      id = R.id.agToolbar;
      // If a view with this id exists but is not a Toolbar, the assignment throws
      // ClassCastException instead of reaching the missing-id report.
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }
      id = R.id.tvQq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }
      id = R.id.copyQq;
      TextView copyQq = ViewBindings.findChildViewById(rootView, id);
      if (copyQq == null) {
        break missingId;
      }
      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }
      id = R.id.copyEmail;
      TextView copyEmail = ViewBindings.findChildViewById(rootView, id);
      if (copyEmail == null) {
        break missingId;
      }
      id = R.id.sendEmail;
      TextView sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }
      id = R.id.copyQuestion;
      TextView copyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (copyQuestion == null) {
        break missingId;
      }
      id = R.id.customerService;
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }
      // Reachable only after all nine lookups above returned a view; the root is cast again here,
      // the same cast that produced contentLayout.
      return new ActivityAgcontactBinding((LinearLayout) rootView, contentLayout, agToolbar, tvTip,
          tvQq, copyQq, tvEmail, copyEmail, sendEmail, copyQuestion, customerService);
    }
    // Example: if tvEmail is missing, id was last set to R.id.tvEmail, so the message carries the
    // package:id/tvEmail resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the views of the activity_add_consignee layout. inflate()
 * builds the layout and hands its root to bind(), which looks up each required child by id and
 * either returns a complete binding or throws, naming the first id it could not find. The
 * constructor is private, so a binding only comes from bind(), and its fields never change
 * afterwards.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.total.R;

public final class ActivityAddConsigneeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind() casts the root itself, so this field and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final Toolbar tbAAC;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final CheckBox checkDefault;

  @NonNull
  public final Button btnSave;

  private ActivityAddConsigneeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull Toolbar tbAAC, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull TextView tvArea, @NonNull EditText etAddress,
      @NonNull CheckBox checkDefault, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tbAAC = tbAAC;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvArea = tvArea;
    this.etAddress = etAddress;
    this.checkDefault = checkDefault;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddConsigneeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddConsigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root and uses parent only
    // for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_consignee, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddConsigneeBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; any other type throws ClassCastException before a single
    // child is checked.
    LinearLayout layoutContent = (LinearLayout) rootView;
    // id is set before every lookup, so after a break out of the block it still holds the id of
    // the first view that was not found.
    int id;
    missingId: {
      id = R.id.tbAAC;
      // findChildViewById searches the views below the root, not the root itself, which is why the
      // root field comes from a cast instead.
      Toolbar tbAAC = ViewBindings.findChildViewById(rootView, id);
      if (tbAAC == null) {
        break missingId;
      }
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }
      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }
      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }
      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }
      id = R.id.checkDefault;
      CheckBox checkDefault = ViewBindings.findChildViewById(rootView, id);
      if (checkDefault == null) {
        break missingId;
      }
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      return new ActivityAddConsigneeBinding((LinearLayout) rootView, layoutContent, tbAAC, etName,
          etPhone, tvArea, etAddress, checkDefault, btnSave);
    }
    // getResourceName gives a package:id/entry name; if etName is found but etPhone is not, the
    // block exits at etPhone, the last four lookups never run, and the message ends with etPhone.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception rather than left null, so every field of a
    // returned binding holds a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

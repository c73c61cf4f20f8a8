/*
 * Binds the activity_feed_back layout into typed fields: the LinearLayout root, also exposed as
 * llContent, and twenty-three children found by id. Among them are five image slots, each with an
 * image view and a delete view, a contact row with a Spinner and an EditText, and a RoundTextView
 * button. inflate() creates the layout and hands it to bind(), which checks the children one by
 * one in a fixed order and throws on the first missing id. The private constructor only stores
 * references, so bind() alone decides which views must exist.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.total.R;
import com.norbelia.total.view.round.RoundTextView;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate view: bind() casts the root to LinearLayout and passes it both as rootView and
   * as this field.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  /**
   * Slot 1 has only its image and delete views; slots 2 to 5 also expose a FrameLayout (flAfb2 to
   * flAfb5), so a slot-level container is reachable through this binding only for those four.
   */
  @NonNull
  public final ImageView ivAfb1;

  @NonNull
  public final ImageView ivAfbDelete1;

  @NonNull
  public final FrameLayout flAfb2;

  @NonNull
  public final ImageView ivAfb2;

  @NonNull
  public final ImageView ivAfbDelete2;

  @NonNull
  public final FrameLayout flAfb3;

  @NonNull
  public final ImageView ivAfb3;

  @NonNull
  public final ImageView ivAfbDelete3;

  @NonNull
  public final FrameLayout flAfb4;

  @NonNull
  public final ImageView ivAfb4;

  @NonNull
  public final ImageView ivAfbDelete4;

  @NonNull
  public final FrameLayout flAfb5;

  @NonNull
  public final ImageView ivAfb5;

  @NonNull
  public final ImageView ivAfbDelete5;

  /**
   * A child LinearLayout found by id, unlike llContent, which is the root itself.
   */
  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final EditText etContact;

  /**
   * RoundTextView is a view class from this app's own view.round package; the view with id
   * btnSubmit must be one, or the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final RoundTextView btnSubmit;

  /**
   * Parameters arrive in the same order as the lookups in bind(); adding a view means adding a
   * field, a parameter here, a lookup, and a matching argument in the return call.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull Toolbar agToolbar, @NonNull TextView tvDesc, @NonNull TextView tvRequired,
      @NonNull EditText etContent, @NonNull TextView tvCount, @NonNull ImageView ivAfb1,
      @NonNull ImageView ivAfbDelete1, @NonNull FrameLayout flAfb2, @NonNull ImageView ivAfb2,
      @NonNull ImageView ivAfbDelete2, @NonNull FrameLayout flAfb3, @NonNull ImageView ivAfb3,
      @NonNull ImageView ivAfbDelete3, @NonNull FrameLayout flAfb4, @NonNull ImageView ivAfb4,
      @NonNull ImageView ivAfbDelete4, @NonNull FrameLayout flAfb5, @NonNull ImageView ivAfb5,
      @NonNull ImageView ivAfbDelete5, @NonNull LinearLayout llContact,
      @NonNull Spinner spinnerType, @NonNull EditText etContact, @NonNull RoundTextView btnSubmit) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.agToolbar = agToolbar;
    this.tvDesc = tvDesc;
    this.tvRequired = tvRequired;
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.ivAfb1 = ivAfb1;
    this.ivAfbDelete1 = ivAfbDelete1;
    this.flAfb2 = flAfb2;
    this.ivAfb2 = ivAfb2;
    this.ivAfbDelete2 = ivAfbDelete2;
    this.flAfb3 = flAfb3;
    this.ivAfb3 = ivAfb3;
    this.ivAfbDelete3 = ivAfbDelete3;
    this.flAfb4 = flAfb4;
    this.ivAfb4 = ivAfb4;
    this.ivAfbDelete4 = ivAfbDelete4;
    this.flAfb5 = flAfb5;
    this.ivAfb5 = ivAfb5;
    this.ivAfbDelete5 = ivAfbDelete5;
    this.llContact = llContact;
    this.spinnerType = spinnerType;
    this.etContact = etContact;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params; false keeps the inflater from attaching and from returning
    // parent in place of the root.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; another type throws ClassCastException before any child is
    // searched.
    LinearLayout llContent = (LinearLayout) rootView;
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it on the first view
    // that was not found, and none of the later ones are searched.
    missingId: {
      id = R.id.agToolbar;
      // findChildViewById searches all views under the root, so nested views such as the image
      // slots are found from the root without going through their containers.
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tvRequired;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.ivAfb1;
      // The slots are checked in order, image before delete, and from slot 2 on each FrameLayout
      // is checked before its image.
      ImageView ivAfb1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfb1 == null) {
        break missingId;
      }
      id = R.id.ivAfbDelete1;
      ImageView ivAfbDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfbDelete1 == null) {
        break missingId;
      }
      id = R.id.flAfb2;
      FrameLayout flAfb2 = ViewBindings.findChildViewById(rootView, id);
      if (flAfb2 == null) {
        break missingId;
      }
      id = R.id.ivAfb2;
      ImageView ivAfb2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfb2 == null) {
        break missingId;
      }
      id = R.id.ivAfbDelete2;
      ImageView ivAfbDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfbDelete2 == null) {
        break missingId;
      }
      id = R.id.flAfb3;
      FrameLayout flAfb3 = ViewBindings.findChildViewById(rootView, id);
      if (flAfb3 == null) {
        break missingId;
      }
      id = R.id.ivAfb3;
      ImageView ivAfb3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfb3 == null) {
        break missingId;
      }
      id = R.id.ivAfbDelete3;
      ImageView ivAfbDelete3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfbDelete3 == null) {
        break missingId;
      }
      id = R.id.flAfb4;
      FrameLayout flAfb4 = ViewBindings.findChildViewById(rootView, id);
      if (flAfb4 == null) {
        break missingId;
      }
      id = R.id.ivAfb4;
      ImageView ivAfb4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfb4 == null) {
        break missingId;
      }
      id = R.id.ivAfbDelete4;
      ImageView ivAfbDelete4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfbDelete4 == null) {
        break missingId;
      }
      id = R.id.flAfb5;
      FrameLayout flAfb5 = ViewBindings.findChildViewById(rootView, id);
      if (flAfb5 == null) {
        break missingId;
      }
      id = R.id.ivAfb5;
      ImageView ivAfb5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfb5 == null) {
        break missingId;
      }
      id = R.id.ivAfbDelete5;
      ImageView ivAfbDelete5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfbDelete5 == null) {
        break missingId;
      }
      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }
      id = R.id.spinnerType;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }
      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }
      id = R.id.btnSubmit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      // All twenty-three lookups must succeed to reach this line; the root is cast again here, the
      // same cast that produced llContent.
      return new ActivityFeedBackBinding((LinearLayout) rootView, llContent, agToolbar, tvDesc,
          tvRequired, etContent, tvCount, ivAfb1, ivAfbDelete1, flAfb2, ivAfb2, ivAfbDelete2,
          flAfb3, ivAfb3, ivAfbDelete3, flAfb4, ivAfb4, ivAfbDelete4, flAfb5, ivAfb5, ivAfbDelete5,
          llContact, spinnerType, etContact, btnSubmit);
    }
    // Example: if flAfb3 is missing, every view through ivAfbDelete2 was found and id equals
    // R.id.flAfb3; the rest of slot 3, slots 4 and 5, the contact views and btnSubmit are never
    // searched, and the message names flAfb3.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence always surfaces as this NullPointerException carrying the resource name, never as a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_policy_agreement layout, exposing its app name text, content text and two
 * buttons as final fields. Both inflate methods produce the root view and hand it to bind. bind
 * looks up the four children in order and either builds the object or throws a
 * NullPointerException naming the first absent id.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.total.R;

public final class ActivityPolicyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final Button btnAgree;

  private ActivityPolicyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAppName, @NonNull TextView tvContent, @NonNull Button btnRefuse,
      @NonNull Button btnAgree) {
    this.rootView = rootView;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
    this.btnRefuse = btnRefuse;
    this.btnAgree = btnAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is left to the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_policy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyAgreementBinding bind(@NonNull View rootView) {
    // Unlike bindings that expose the root as a field, this one does not cast the root until
    // construction. A root that is not a LinearLayout therefore passes every lookup and then fails
    // with ClassCastException at the constructor call.
    int id;
    missingId: {
      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.btnRefuse;
      Button btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }
      id = R.id.btnAgree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }
      return new ActivityPolicyAgreementBinding((LinearLayout) rootView, tvAppName, tvContent,
          btnRefuse, btnAgree);
    }
    // id still holds the lookup that failed, for example R.id.btnRefuse if tvAppName and tvContent
    // were found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

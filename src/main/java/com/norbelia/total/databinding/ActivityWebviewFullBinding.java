/*
 * Wraps the activity_webview_full layout, a FrameLayout holding a WebView and a close image. bind
 * looks up webView and then btnClose, and builds the object only if both exist, so callers can
 * rely on both fields being non-null.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.total.R;

public final class ActivityWebviewFullBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, since no public field exposes the FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView btnClose;

  private ActivityWebviewFullBinding(@NonNull FrameLayout rootView, @NonNull WebView webView,
      @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.webView = webView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewFullBinding bind(@NonNull View rootView) {
    // The root is cast to FrameLayout only at construction, after both lookups succeed, so a root
    // of another type passes the lookups and then fails with ClassCastException.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      return new ActivityWebviewFullBinding((FrameLayout) rootView, webView, btnClose);
    }
    // If webView is missing, btnClose is never looked up, so the message names only webView even
    // when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the views of the activity_integral layout, so callers don't
 * need their own lookups. Either inflate method builds the hierarchy and hands its root to bind,
 * or a caller passes an already inflated root to bind directly. bind finds each required child by
 * id in a fixed order and constructs the object only when every one is found. Otherwise it throws,
 * naming the first id that was absent. The private constructor just stores what bind found, so
 * each instance stays tied to the one hierarchy it was bound from.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.total.R;

/**
 * Implements ViewBinding so code that knows only the interface can still reach the root through
 * getRoot. The private constructor makes bind the only way to obtain an instance.
 */
public final class ActivityIntegralBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and rootView always
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTotalIntegral;

  @NonNull
  public final TextView tvIntegralDetail;

  @NonNull
  public final TextView tvExchangeGift;

  @NonNull
  public final TextView tvExchangeVip;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final RadioGroup aiRadioGroup;

  @NonNull
  public final RadioButton aiRadio0;

  @NonNull
  public final RadioButton aiRadio1;

  @NonNull
  public final RadioButton aiRadio2;

  @NonNull
  public final RadioButton aiRadio3;

  @NonNull
  public final RadioButton aiRadio4;

  @NonNull
  public final RadioButton aiRadio5;

  @NonNull
  public final RadioGroup payTypeGroup;

  @NonNull
  public final RadioButton rbPayAlipay;

  @NonNull
  public final RadioButton rbPayWechat;

  @NonNull
  public final TextView tvPayTip;

  @NonNull
  public final RadioGroup purchaseFromGroup;

  @NonNull
  public final RadioButton rbPurchaseApp;

  @NonNull
  public final RadioButton rbPurchaseQr;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvSaveQrCode;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores each reference as given and checks nothing; bind ensures none is null before calling
   * it. The argument order must match the call in bind exactly, because many arguments share a
   * type and a swapped pair would still compile.
   */
  private ActivityIntegralBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivBack, @NonNull TextView tvRule,
      @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvTotalIntegral,
      @NonNull TextView tvIntegralDetail, @NonNull TextView tvExchangeGift,
      @NonNull TextView tvExchangeVip, @NonNull TextView tvOpenVip, @NonNull TextView tvWithdraw,
      @NonNull RadioGroup aiRadioGroup, @NonNull RadioButton aiRadio0,
      @NonNull RadioButton aiRadio1, @NonNull RadioButton aiRadio2, @NonNull RadioButton aiRadio3,
      @NonNull RadioButton aiRadio4, @NonNull RadioButton aiRadio5,
      @NonNull RadioGroup payTypeGroup, @NonNull RadioButton rbPayAlipay,
      @NonNull RadioButton rbPayWechat, @NonNull TextView tvPayTip,
      @NonNull RadioGroup purchaseFromGroup, @NonNull RadioButton rbPurchaseApp,
      @NonNull RadioButton rbPurchaseQr, @NonNull CheckBox cbAgreement,
      @NonNull LinearLayout qrCodeLayout, @NonNull ImageView ivQrCode,
      @NonNull TextView tvSaveQrCode, @NonNull TextView tvRefresh, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.tvRule = tvRule;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvTotalIntegral = tvTotalIntegral;
    this.tvIntegralDetail = tvIntegralDetail;
    this.tvExchangeGift = tvExchangeGift;
    this.tvExchangeVip = tvExchangeVip;
    this.tvOpenVip = tvOpenVip;
    this.tvWithdraw = tvWithdraw;
    this.aiRadioGroup = aiRadioGroup;
    this.aiRadio0 = aiRadio0;
    this.aiRadio1 = aiRadio1;
    this.aiRadio2 = aiRadio2;
    this.aiRadio3 = aiRadio3;
    this.aiRadio4 = aiRadio4;
    this.aiRadio5 = aiRadio5;
    this.payTypeGroup = payTypeGroup;
    this.rbPayAlipay = rbPayAlipay;
    this.rbPayWechat = rbPayWechat;
    this.tvPayTip = tvPayTip;
    this.purchaseFromGroup = purchaseFromGroup;
    this.rbPurchaseApp = rbPurchaseApp;
    this.rbPurchaseQr = rbPurchaseQr;
    this.cbAgreement = cbAgreement;
    this.qrCodeLayout = qrCodeLayout;
    this.ivQrCode = ivQrCode;
    this.tvSaveQrCode = tvSaveQrCode;
    this.tvRefresh = tvRefresh;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the stored root, the same object passed to bind. On the inflate paths that is the
   * freshly inflated top view of the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. The root therefore gets
   * no layout params from a parent, and the caller must place it in a window or container itself.
   */
  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout root, and bind would then search and cast the wrong view. The parent is still
    // used to build matching layout params.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails here with
    // NullPointerException, while a null parent with false is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    // The root doubles as contentLayout. This cast runs before any lookup, so a root that is not a
    // LinearLayout fails with ClassCastException before any missing id could be reported.
    LinearLayout contentLayout = (LinearLayout) rootView;
    // Assigned just before each search, so when a lookup fails and control leaves the block it
    // still holds the id that could not be found.
    int id;
    // Labeled block giving all thirty lookups one shared exit: any null result breaks out past the
    // return statement to the error code after the block.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches below the root and returns null when no view carries the id.
      // Its generic result is cast to the declared variable type, so a view of the wrong class
      // under this id throws ClassCastException instead of taking the missing-id path.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      // Checks run top to bottom and stop at the first gap. If tvRule and tvSubmit were both
      // absent, only tvRule would be named in the exception.
      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.tvTotalIntegral;
      TextView tvTotalIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIntegral == null) {
        break missingId;
      }
      id = R.id.tvIntegralDetail;
      TextView tvIntegralDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralDetail == null) {
        break missingId;
      }
      id = R.id.tvExchangeGift;
      TextView tvExchangeGift = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGift == null) {
        break missingId;
      }
      id = R.id.tvExchangeVip;
      TextView tvExchangeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeVip == null) {
        break missingId;
      }
      id = R.id.tvOpenVip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }
      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }
      // The group and its six buttons are looked up independently. Nothing here checks that
      // aiRadio0 through aiRadio5 sit inside aiRadioGroup, so a button placed elsewhere in the
      // layout would still bind.
      id = R.id.aiRadioGroup;
      RadioGroup aiRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (aiRadioGroup == null) {
        break missingId;
      }
      id = R.id.aiRadio0;
      RadioButton aiRadio0 = ViewBindings.findChildViewById(rootView, id);
      if (aiRadio0 == null) {
        break missingId;
      }
      id = R.id.aiRadio1;
      RadioButton aiRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (aiRadio1 == null) {
        break missingId;
      }
      id = R.id.aiRadio2;
      RadioButton aiRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (aiRadio2 == null) {
        break missingId;
      }
      id = R.id.aiRadio3;
      RadioButton aiRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (aiRadio3 == null) {
        break missingId;
      }
      id = R.id.aiRadio4;
      RadioButton aiRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (aiRadio4 == null) {
        break missingId;
      }
      id = R.id.aiRadio5;
      RadioButton aiRadio5 = ViewBindings.findChildViewById(rootView, id);
      if (aiRadio5 == null) {
        break missingId;
      }
      // payTypeGroup and purchaseFromGroup are likewise found separately from the buttons that
      // follow each of them.
      id = R.id.payTypeGroup;
      RadioGroup payTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (payTypeGroup == null) {
        break missingId;
      }
      id = R.id.rbPayAlipay;
      RadioButton rbPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbPayAlipay == null) {
        break missingId;
      }
      id = R.id.rbPayWechat;
      RadioButton rbPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbPayWechat == null) {
        break missingId;
      }
      id = R.id.tvPayTip;
      TextView tvPayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTip == null) {
        break missingId;
      }
      id = R.id.purchaseFromGroup;
      RadioGroup purchaseFromGroup = ViewBindings.findChildViewById(rootView, id);
      if (purchaseFromGroup == null) {
        break missingId;
      }
      id = R.id.rbPurchaseApp;
      RadioButton rbPurchaseApp = ViewBindings.findChildViewById(rootView, id);
      if (rbPurchaseApp == null) {
        break missingId;
      }
      id = R.id.rbPurchaseQr;
      RadioButton rbPurchaseQr = ViewBindings.findChildViewById(rootView, id);
      if (rbPurchaseQr == null) {
        break missingId;
      }
      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }
      id = R.id.qrCodeLayout;
      LinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }
      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }
      id = R.id.tvSaveQrCode;
      TextView tvSaveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrCode == null) {
        break missingId;
      }
      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }
      // Reached only after every lookup succeeded. The root is cast again for the private root
      // field, giving the same object already stored as contentLayout.
      return new ActivityIntegralBinding((LinearLayout) rootView, contentLayout, ivBack, tvRule,
          ivAvatar, tvNickname, tvTotalIntegral, tvIntegralDetail, tvExchangeGift, tvExchangeVip,
          tvOpenVip, tvWithdraw, aiRadioGroup, aiRadio0, aiRadio1, aiRadio2, aiRadio3, aiRadio4,
          aiRadio5, payTypeGroup, rbPayAlipay, rbPayWechat, tvPayTip, purchaseFromGroup,
          rbPurchaseApp, rbPurchaseQr, cbAgreement, qrCodeLayout, ivQrCode, tvSaveQrCode, tvRefresh,
          tvSubmit);
    }
    // id still names the failed lookup. getResourceName expands it to the full package:type/entry
    // form, so a missing tvRule yields a message ending in id/tvRule.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either a fully populated instance or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the views of the activity_open_vip layout. The inflate methods
 * build the hierarchy and pass its root to bind. bind takes the root itself as topLayout, then
 * looks up thirty-six children by id in a fixed order. It constructs the object only if every
 * lookup succeeds; otherwise it throws, naming the first id it could not find. The private
 * constructor only stores references, so bind alone decides whether an instance exists.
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
import com.norbelia.total.view.round.RoundTextView;

/**
 * Implements ViewBinding so getRoot is available through the interface; instances exist only via
 * bind.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * Private reference to the root; topLayout below points at the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root by a cast in bind, never by id lookup, so it is identical to the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView idDeviceInfo;

  @NonNull
  public final TextView tvVipStatus;

  @NonNull
  public final TextView tvVipBadge;

  /**
   * Declared as the project's RoundTextView, so the layout must place that class or a subclass
   * under idLoginLogout; a plain TextView there would fail the cast in bind.
   */
  @NonNull
  public final RoundTextView idLoginLogout;

  @NonNull
  public final TextView tvPrivileges;

  @NonNull
  public final LinearLayout llRenew;

  /**
   * rgVipType and the five aviRadio buttons below are separate fields. bind finds each by its own
   * id and does not check that the buttons belong to the group.
   */
  @NonNull
  public final RadioGroup rgVipType;

  @NonNull
  public final RadioButton aviRadio0;

  @NonNull
  public final RadioButton aviRadio1;

  @NonNull
  public final RadioButton aviRadio2;

  @NonNull
  public final RadioButton aviRadio3;

  @NonNull
  public final RadioButton aviRadio4;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout llPayMethod;

  /**
   * The same holds for rgPayType with its two buttons and for rgPayMode with the two after it.
   */
  @NonNull
  public final RadioGroup rgPayType;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final TextView tvPayTips;

  @NonNull
  public final RadioGroup rgPayMode;

  @NonNull
  public final RadioButton rbAppPay;

  @NonNull
  public final RadioButton rbQrPay;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvSaveQrCode;

  @NonNull
  public final TextView tvQrRefresh;

  @NonNull
  public final TextView tvPayService;

  @NonNull
  public final TextView tvPayHelp;

  @NonNull
  public final TextView tvLikeGetVip;

  @NonNull
  public final TextView tvExchangeVip;

  /**
   * Only assigns fields. With thirty-eight arguments, many of the same type, the order here must
   * match the call in bind exactly, since a swapped pair of TextViews would compile and silently
   * mislabel views.
   */
  private ActivityOpenVipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivMenu, @NonNull ImageView ivAvatar,
      @NonNull TextView idDeviceInfo, @NonNull TextView tvVipStatus, @NonNull TextView tvVipBadge,
      @NonNull RoundTextView idLoginLogout, @NonNull TextView tvPrivileges,
      @NonNull LinearLayout llRenew, @NonNull RadioGroup rgVipType, @NonNull RadioButton aviRadio0,
      @NonNull RadioButton aviRadio1, @NonNull RadioButton aviRadio2,
      @NonNull RadioButton aviRadio3, @NonNull RadioButton aviRadio4, @NonNull TextView tvTips,
      @NonNull LinearLayout llPayMethod, @NonNull RadioGroup rgPayType,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWechat, @NonNull TextView tvPayTips,
      @NonNull RadioGroup rgPayMode, @NonNull RadioButton rbAppPay, @NonNull RadioButton rbQrPay,
      @NonNull CheckBox cbAgreement, @NonNull TextView tvPrivacy, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvOpenVip, @NonNull LinearLayout llQrCode, @NonNull ImageView ivQrCode,
      @NonNull TextView tvSaveQrCode, @NonNull TextView tvQrRefresh, @NonNull TextView tvPayService,
      @NonNull TextView tvPayHelp, @NonNull TextView tvLikeGetVip,
      @NonNull TextView tvExchangeVip) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.ivAvatar = ivAvatar;
    this.idDeviceInfo = idDeviceInfo;
    this.tvVipStatus = tvVipStatus;
    this.tvVipBadge = tvVipBadge;
    this.idLoginLogout = idLoginLogout;
    this.tvPrivileges = tvPrivileges;
    this.llRenew = llRenew;
    this.rgVipType = rgVipType;
    this.aviRadio0 = aviRadio0;
    this.aviRadio1 = aviRadio1;
    this.aviRadio2 = aviRadio2;
    this.aviRadio3 = aviRadio3;
    this.aviRadio4 = aviRadio4;
    this.tvTips = tvTips;
    this.llPayMethod = llPayMethod;
    this.rgPayType = rgPayType;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.tvPayTips = tvPayTips;
    this.rgPayMode = rgPayMode;
    this.rbAppPay = rbAppPay;
    this.rbQrPay = rbQrPay;
    this.cbAgreement = cbAgreement;
    this.tvPrivacy = tvPrivacy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvOpenVip = tvOpenVip;
    this.llQrCode = llQrCode;
    this.ivQrCode = ivQrCode;
    this.tvSaveQrCode = tvSaveQrCode;
    this.tvQrRefresh = tvQrRefresh;
    this.tvPayService = tvPayService;
    this.tvPayHelp = tvPayHelp;
    this.tvLikeGetVip = tvLikeGetVip;
    this.tvExchangeVip = tvExchangeVip;
  }

  /**
   * Returns the root stored at construction, which is also topLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root gets no parent layout params, and the caller must add
   * getRoot to a container or window.
   */
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root bind
    // expects. With true, LayoutInflater would return the parent, and the topLayout cast would
    // apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    // Attaching is manual. A null parent is fine only while attachToParent is false; otherwise
    // addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // Runs before any lookup, so a root of another class throws ClassCastException before a
    // missing child could be reported.
    LinearLayout topLayout = (LinearLayout) rootView;
    // Updated before each search so that, after a failed lookup, it still names the view that was
    // missing.
    int id;
    // Every null result breaks out of this labeled block, skipping construction and reaching the
    // single throw below.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches beneath the root and returns null when the id is absent. The
      // result is cast to the variable type, so a view of the wrong class fails with
      // ClassCastException rather than the missing-id message.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.ivMenu;
      // The order of checks decides the report. With both ivMenu and tvExchangeVip absent, the
      // block exits at ivMenu and only that id is named.
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.idDeviceInfo;
      TextView idDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (idDeviceInfo == null) {
        break missingId;
      }
      id = R.id.tvVipStatus;
      TextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }
      id = R.id.tvVipBadge;
      TextView tvVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBadge == null) {
        break missingId;
      }
      id = R.id.idLoginLogout;
      RoundTextView idLoginLogout = ViewBindings.findChildViewById(rootView, id);
      if (idLoginLogout == null) {
        break missingId;
      }
      id = R.id.tvPrivileges;
      TextView tvPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivileges == null) {
        break missingId;
      }
      id = R.id.llRenew;
      LinearLayout llRenew = ViewBindings.findChildViewById(rootView, id);
      if (llRenew == null) {
        break missingId;
      }
      id = R.id.rgVipType;
      RadioGroup rgVipType = ViewBindings.findChildViewById(rootView, id);
      if (rgVipType == null) {
        break missingId;
      }
      id = R.id.aviRadio0;
      RadioButton aviRadio0 = ViewBindings.findChildViewById(rootView, id);
      if (aviRadio0 == null) {
        break missingId;
      }
      id = R.id.aviRadio1;
      RadioButton aviRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (aviRadio1 == null) {
        break missingId;
      }
      id = R.id.aviRadio2;
      RadioButton aviRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (aviRadio2 == null) {
        break missingId;
      }
      id = R.id.aviRadio3;
      RadioButton aviRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (aviRadio3 == null) {
        break missingId;
      }
      id = R.id.aviRadio4;
      RadioButton aviRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (aviRadio4 == null) {
        break missingId;
      }
      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }
      id = R.id.llPayMethod;
      LinearLayout llPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPayMethod == null) {
        break missingId;
      }
      // rgPayType, rbAlipay and rbWechat are each checked on their own, so removing a button from
      // the layout fails here even if its group is present.
      id = R.id.rgPayType;
      RadioGroup rgPayType = ViewBindings.findChildViewById(rootView, id);
      if (rgPayType == null) {
        break missingId;
      }
      id = R.id.rbAlipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }
      id = R.id.rbWechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }
      id = R.id.tvPayTips;
      TextView tvPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTips == null) {
        break missingId;
      }
      id = R.id.rgPayMode;
      RadioGroup rgPayMode = ViewBindings.findChildViewById(rootView, id);
      if (rgPayMode == null) {
        break missingId;
      }
      id = R.id.rbAppPay;
      RadioButton rbAppPay = ViewBindings.findChildViewById(rootView, id);
      if (rbAppPay == null) {
        break missingId;
      }
      id = R.id.rbQrPay;
      RadioButton rbQrPay = ViewBindings.findChildViewById(rootView, id);
      if (rbQrPay == null) {
        break missingId;
      }
      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }
      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }
      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }
      id = R.id.tvOpenVip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }
      id = R.id.llQrCode;
      LinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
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
      id = R.id.tvQrRefresh;
      TextView tvQrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvQrRefresh == null) {
        break missingId;
      }
      id = R.id.tvPayService;
      TextView tvPayService = ViewBindings.findChildViewById(rootView, id);
      if (tvPayService == null) {
        break missingId;
      }
      id = R.id.tvPayHelp;
      TextView tvPayHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHelp == null) {
        break missingId;
      }
      id = R.id.tvLikeGetVip;
      TextView tvLikeGetVip = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeGetVip == null) {
        break missingId;
      }
      id = R.id.tvExchangeVip;
      TextView tvExchangeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeVip == null) {
        break missingId;
      }
      // Reached only when all thirty-six lookups succeeded. This second cast of rootView cannot
      // fail, because the same cast already passed at the top.
      return new ActivityOpenVipBinding((LinearLayout) rootView, topLayout, ivBack, ivMenu,
          ivAvatar, idDeviceInfo, tvVipStatus, tvVipBadge, idLoginLogout, tvPrivileges, llRenew,
          rgVipType, aviRadio0, aviRadio1, aviRadio2, aviRadio3, aviRadio4, tvTips, llPayMethod,
          rgPayType, rbAlipay, rbWechat, tvPayTips, rgPayMode, rbAppPay, rbQrPay, cbAgreement,
          tvPrivacy, tvUserAgreement, tvOpenVip, llQrCode, ivQrCode, tvSaveQrCode, tvQrRefresh,
          tvPayService, tvPayHelp, tvLikeGetVip, tvExchangeVip);
    }
    // getResourceName expands the held id to package:type/entry, so a missing tvQrRefresh produces
    // a message ending in id/tvQrRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never see an instance with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_order_detail layout so callers reach its 23 named views through final fields
 * instead of repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind checks
 * 22 child ids in a fixed order and builds the instance only when all of them are present. The
 * first absent id stops the check with a NullPointerException that names it. Once built, the
 * object holds no other state, and every field refers to a view inside the same root.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.total.R;

/**
 * The constructor is private, so every instance comes from bind and has passed its complete id
 * check.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout anchorContainer;

  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final LinearLayout selectReceipt;

  @NonNull
  public final TextView tvReceiptInfo;

  @NonNull
  public final TextView tvReceiptAddress;

  @NonNull
  public final LinearLayout goodsInfo;

  @NonNull
  public final ImageView ivGoodsIcon;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSubName;

  @NonNull
  public final TextView tvDealIntegral;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView goodsDetail;

  @NonNull
  public final TextView tvOutTradeNo;

  @NonNull
  public final TextView copyOutTradeNo;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvCourierCompany;

  @NonNull
  public final TextView tvTrackingNumber;

  @NonNull
  public final TextView copyTrackingNumber;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvTransactionTime;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView viewExpress;

  @NonNull
  public final TextView confirmReceipt;

  /**
   * Only stores references; checking is left to bind, its only caller, which passes each view in
   * declaration order.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout anchorContainer, @NonNull Toolbar agToolbar,
      @NonNull LinearLayout selectReceipt, @NonNull TextView tvReceiptInfo,
      @NonNull TextView tvReceiptAddress, @NonNull LinearLayout goodsInfo,
      @NonNull ImageView ivGoodsIcon, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsSubName, @NonNull TextView tvDealIntegral,
      @NonNull TextView tvGoodsCount, @NonNull TextView goodsDetail, @NonNull TextView tvOutTradeNo,
      @NonNull TextView copyOutTradeNo, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvCourierCompany, @NonNull TextView tvTrackingNumber,
      @NonNull TextView copyTrackingNumber, @NonNull TextView tvCreatedTime,
      @NonNull TextView tvTransactionTime, @NonNull TextView tvDeliveryTime,
      @NonNull TextView viewExpress, @NonNull TextView confirmReceipt) {
    this.rootView = rootView;
    this.anchorContainer = anchorContainer;
    this.agToolbar = agToolbar;
    this.selectReceipt = selectReceipt;
    this.tvReceiptInfo = tvReceiptInfo;
    this.tvReceiptAddress = tvReceiptAddress;
    this.goodsInfo = goodsInfo;
    this.ivGoodsIcon = ivGoodsIcon;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSubName = tvGoodsSubName;
    this.tvDealIntegral = tvDealIntegral;
    this.tvGoodsCount = tvGoodsCount;
    this.goodsDetail = goodsDetail;
    this.tvOutTradeNo = tvOutTradeNo;
    this.copyOutTradeNo = copyOutTradeNo;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvCourierCompany = tvCourierCompany;
    this.tvTrackingNumber = tvTrackingNumber;
    this.copyTrackingNumber = copyTrackingNumber;
    this.tvCreatedTime = tvCreatedTime;
    this.tvTransactionTime = tvTransactionTime;
    this.tvDeliveryTime = tvDeliveryTime;
    this.viewExpress = viewExpress;
    this.confirmReceipt = confirmReceipt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced and the view
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root from it.
    // Attaching is always done separately with addView below, so attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Runs after inflation and before bind, so if bind then throws, the inflated view stays
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-id message.
    LinearLayout anchorContainer = (LinearLayout) rootView;
    // Holds the id currently being looked up; after a break it still names the absent one, which
    // the code after the block reports.
    int id;
    // Lookups run in a fixed order, and the first absent view breaks out of the labeled block, so
    // later views are never checked. For example, if agToolbar and selectReceipt are found but
    // tvReceiptInfo is not, id is left as R.id.tvReceiptInfo and only that name appears in the
    // error.
    missingId: {
      id = R.id.agToolbar;
      // The result type of findChildViewById is inferred from the variable, so a view with this id
      // that is not a Toolbar fails with ClassCastException at this assignment instead of yielding
      // null.
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }
      id = R.id.selectReceipt;
      LinearLayout selectReceipt = ViewBindings.findChildViewById(rootView, id);
      if (selectReceipt == null) {
        break missingId;
      }
      id = R.id.tvReceiptInfo;
      TextView tvReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptInfo == null) {
        break missingId;
      }
      id = R.id.tvReceiptAddress;
      TextView tvReceiptAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptAddress == null) {
        break missingId;
      }
      id = R.id.goodsInfo;
      LinearLayout goodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfo == null) {
        break missingId;
      }
      id = R.id.ivGoodsIcon;
      ImageView ivGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsIcon == null) {
        break missingId;
      }
      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }
      id = R.id.tvGoodsSubName;
      TextView tvGoodsSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSubName == null) {
        break missingId;
      }
      id = R.id.tvDealIntegral;
      TextView tvDealIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvDealIntegral == null) {
        break missingId;
      }
      id = R.id.tvGoodsCount;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }
      id = R.id.goodsDetail;
      TextView goodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetail == null) {
        break missingId;
      }
      id = R.id.tvOutTradeNo;
      TextView tvOutTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTradeNo == null) {
        break missingId;
      }
      id = R.id.copyOutTradeNo;
      TextView copyOutTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (copyOutTradeNo == null) {
        break missingId;
      }
      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }
      id = R.id.tvCourierCompany;
      TextView tvCourierCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierCompany == null) {
        break missingId;
      }
      id = R.id.tvTrackingNumber;
      TextView tvTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingNumber == null) {
        break missingId;
      }
      id = R.id.copyTrackingNumber;
      TextView copyTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (copyTrackingNumber == null) {
        break missingId;
      }
      id = R.id.tvCreatedTime;
      TextView tvCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedTime == null) {
        break missingId;
      }
      id = R.id.tvTransactionTime;
      TextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTime == null) {
        break missingId;
      }
      id = R.id.tvDeliveryTime;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }
      id = R.id.viewExpress;
      TextView viewExpress = ViewBindings.findChildViewById(rootView, id);
      if (viewExpress == null) {
        break missingId;
      }
      id = R.id.confirmReceipt;
      TextView confirmReceipt = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceipt == null) {
        break missingId;
      }
      // Reached only when all 22 lookups found a view; rootView is cast again for the private root
      // field, so rootView and anchorContainer hold one object.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, anchorContainer, agToolbar,
          selectReceipt, tvReceiptInfo, tvReceiptAddress, goodsInfo, ivGoodsIcon, tvGoodsName,
          tvGoodsSubName, tvDealIntegral, tvGoodsCount, goodsDetail, tvOutTradeNo, copyOutTradeNo,
          tvPaymentMethod, tvCourierCompany, tvTrackingNumber, copyTrackingNumber, tvCreatedTime,
          tvTransactionTime, tvDeliveryTime, viewExpress, confirmReceipt);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the layout entry rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

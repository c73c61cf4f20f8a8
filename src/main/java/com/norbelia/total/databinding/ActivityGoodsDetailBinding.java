/*
 * Gives typed access to the activity_goods_detail layout: the LinearLayout root and twenty-one
 * children found by id, including a ViewPager, a RecyclerView, a NumberPickerView, several nested
 * LinearLayouts with their TextViews, and a RoundTextView button. bind() checks all twenty-one in
 * a fixed order and throws on the first missing id; only when all are found does it cast the root
 * and build the binding. No public field aliases the root, so it is reached only through
 * getRoot().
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import cn.com.cesgroup.numpickerview.NumberPickerView;
import com.norbelia.total.R;
import com.norbelia.total.view.round.RoundTextView;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Unlike the children, this view is never searched for by id; it is the view bind() was given,
   * cast at the end.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView buyCount;

  @NonNull
  public final RecyclerView specList;

  @NonNull
  public final NumberPickerView numberPicker;

  @NonNull
  public final TextView addConsignee;

  /**
   * receiptInfo, receipt, contactArea, contentGroup and wechatGroup are looked up from the root
   * like any other child, and the TextViews near them are found the same way, not through these
   * groups.
   */
  @NonNull
  public final LinearLayout receiptInfo;

  @NonNull
  public final LinearLayout receipt;

  @NonNull
  public final TextView receiptContact;

  @NonNull
  public final TextView receiptAddress;

  @NonNull
  public final TextView receiptSelect;

  @NonNull
  public final TextView receiptSwitch;

  @NonNull
  public final LinearLayout contactArea;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout wechatGroup;

  @NonNull
  public final TextView wechat;

  @NonNull
  public final TextView copyWechat;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final RoundTextView submit;

  /**
   * Argument order must match the return call in bind(); every parameter is a required view, so
   * adding one means a field, a parameter, a lookup and an argument.
   */
  private ActivityGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ViewPager imagePager, @NonNull TextView goodsName, @NonNull TextView buyCount,
      @NonNull RecyclerView specList, @NonNull NumberPickerView numberPicker,
      @NonNull TextView addConsignee, @NonNull LinearLayout receiptInfo,
      @NonNull LinearLayout receipt, @NonNull TextView receiptContact,
      @NonNull TextView receiptAddress, @NonNull TextView receiptSelect,
      @NonNull TextView receiptSwitch, @NonNull LinearLayout contactArea,
      @NonNull LinearLayout contentGroup, @NonNull TextView content,
      @NonNull LinearLayout wechatGroup, @NonNull TextView wechat, @NonNull TextView copyWechat,
      @NonNull TextView totalPrice, @NonNull RoundTextView submit) {
    this.rootView = rootView;
    this.close = close;
    this.imagePager = imagePager;
    this.goodsName = goodsName;
    this.buyCount = buyCount;
    this.specList = specList;
    this.numberPicker = numberPicker;
    this.addConsignee = addConsignee;
    this.receiptInfo = receiptInfo;
    this.receipt = receipt;
    this.receiptContact = receiptContact;
    this.receiptAddress = receiptAddress;
    this.receiptSelect = receiptSelect;
    this.receiptSwitch = receiptSwitch;
    this.contactArea = contactArea;
    this.contentGroup = contentGroup;
    this.content = content;
    this.wechatGroup = wechatGroup;
    this.wechat = wechat;
    this.copyWechat = copyWechat;
    this.totalPrice = totalPrice;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root, not parent, which is what
    // bind() expects.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // Needs a non-null parent when true; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Before each search id is set to the view being searched for, so when a break leaves the
    // block, id names the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById walks the whole subtree under the root, so views inside nested groups
      // are found directly from here.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.imagePager;
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }
      id = R.id.goodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }
      id = R.id.buyCount;
      TextView buyCount = ViewBindings.findChildViewById(rootView, id);
      if (buyCount == null) {
        break missingId;
      }
      id = R.id.specList;
      RecyclerView specList = ViewBindings.findChildViewById(rootView, id);
      if (specList == null) {
        break missingId;
      }
      id = R.id.numberPicker;
      // The result is cast to NumberPickerView on assignment, so a view with this id but of
      // another class throws ClassCastException rather than being reported as missing.
      NumberPickerView numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }
      id = R.id.addConsignee;
      TextView addConsignee = ViewBindings.findChildViewById(rootView, id);
      if (addConsignee == null) {
        break missingId;
      }
      id = R.id.receiptInfo;
      LinearLayout receiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (receiptInfo == null) {
        break missingId;
      }
      id = R.id.receipt;
      LinearLayout receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }
      id = R.id.receiptContact;
      TextView receiptContact = ViewBindings.findChildViewById(rootView, id);
      if (receiptContact == null) {
        break missingId;
      }
      id = R.id.receiptAddress;
      TextView receiptAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiptAddress == null) {
        break missingId;
      }
      id = R.id.receiptSelect;
      TextView receiptSelect = ViewBindings.findChildViewById(rootView, id);
      if (receiptSelect == null) {
        break missingId;
      }
      id = R.id.receiptSwitch;
      TextView receiptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (receiptSwitch == null) {
        break missingId;
      }
      id = R.id.contactArea;
      LinearLayout contactArea = ViewBindings.findChildViewById(rootView, id);
      if (contactArea == null) {
        break missingId;
      }
      id = R.id.contentGroup;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.wechatGroup;
      LinearLayout wechatGroup = ViewBindings.findChildViewById(rootView, id);
      if (wechatGroup == null) {
        break missingId;
      }
      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }
      id = R.id.copyWechat;
      TextView copyWechat = ViewBindings.findChildViewById(rootView, id);
      if (copyWechat == null) {
        break missingId;
      }
      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }
      id = R.id.submit;
      RoundTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only here, after all lookups, so a root of the wrong type
      // fails with ClassCastException only once every child was found.
      return new ActivityGoodsDetailBinding((LinearLayout) rootView, close, imagePager, goodsName,
          buyCount, specList, numberPicker, addConsignee, receiptInfo, receipt, receiptContact,
          receiptAddress, receiptSelect, receiptSwitch, contactArea, contentGroup, content,
          wechatGroup, wechat, copyWechat, totalPrice, submit);
    }
    // Example: if receiptSwitch is missing, the twelve views before it were found, id equals
    // R.id.receiptSwitch, the eight after it are never searched, and the message names
    // receiptSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    // A returned binding therefore never holds a null view; any absence ends here as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

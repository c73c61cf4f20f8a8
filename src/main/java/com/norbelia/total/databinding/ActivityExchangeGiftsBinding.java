/*
 * Holds typed references to the activity_exchange_gifts layout: the LinearLayout root, exposed
 * both as rootView and as llAEG, plus five children found by id, among them a SmartRefreshLayout,
 * a RecyclerView and an EmptyState view from outside libraries. bind() looks them up in a fixed
 * order and throws on the first id it cannot find, so a returned binding never has a missing view.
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
import com.github.farzadfarazmand.emptystate.EmptyState;
import com.norbelia.total.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityExchangeGiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the root by cast in bind(), not by id, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llAEG;

  @NonNull
  public final Toolbar tbAID;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView goodsCardsRv;

  @NonNull
  public final EmptyState stateView;

  @NonNull
  public final TextView newGiftRequireBtn;

  private ActivityExchangeGiftsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAEG,
      @NonNull Toolbar tbAID, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView goodsCardsRv, @NonNull EmptyState stateView,
      @NonNull TextView newGiftRequireBtn) {
    this.rootView = rootView;
    this.llAEG = llAEG;
    this.tbAID = tbAID;
    this.refreshLayout = refreshLayout;
    this.goodsCardsRv = goodsCardsRv;
    this.stateView = stateView;
    this.newGiftRequireBtn = newGiftRequireBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not parent, which is the
    // view bind() has to start from.
    View root = inflater.inflate(R.layout.activity_exchange_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeGiftsBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
    LinearLayout llAEG = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.tbAID;
      Toolbar tbAID = ViewBindings.findChildViewById(rootView, id);
      if (tbAID == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      // The lookup result is cast to SmartRefreshLayout at this assignment, so a view with this id
      // but of another class fails with ClassCastException, not with the missing-id message.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.goodsCardsRv;
      RecyclerView goodsCardsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCardsRv == null) {
        break missingId;
      }
      id = R.id.stateView;
      EmptyState stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      id = R.id.newGiftRequireBtn;
      TextView newGiftRequireBtn = ViewBindings.findChildViewById(rootView, id);
      if (newGiftRequireBtn == null) {
        break missingId;
      }
      return new ActivityExchangeGiftsBinding((LinearLayout) rootView, llAEG, tbAID, refreshLayout,
          goodsCardsRv, stateView, newGiftRequireBtn);
    }
    // Example: with tbAID and refreshLayout present but goodsCardsRv absent, id still equals
    // R.id.goodsCardsRv, stateView and newGiftRequireBtn are never searched, and the message names
    // goodsCardsRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

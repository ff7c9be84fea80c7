/*
 * Binds the card-based header row from R.layout.list_black_market_header_layout, holding
 * references to its name, buy and sell text views. inflate builds the tree and hands it to bind,
 * which checks each required child in order and stops with a NullPointerException naming the first
 * one missing. The root serves as both getRoot() and the public card field.
 */
package com.evlaza.egy_exc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlaza.egy_exc.R;
import com.google.android.material.card.MaterialCardView;

public final class ListBlackMarketHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView buyTv;

  /**
   * Refers to the same MaterialCardView object as rootView; it is public so callers can style the
   * card without going through getRoot().
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sellTv;

  private ListBlackMarketHeaderLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView buyTv, @NonNull MaterialCardView card, @NonNull TextView nameTv,
      @NonNull TextView sellTv) {
    this.rootView = rootView;
    this.buyTv = buyTv;
    this.card = card;
    this.nameTv = nameTv;
    this.sellTv = sellTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBlackMarketHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBlackMarketHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; the parent only supplies layout params, and
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.list_black_market_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBlackMarketHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buy_tv;
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast rather than looked up among the children; a
      // root of any other type throws ClassCastException here.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sell_tv;
      TextView sellTv = ViewBindings.findChildViewById(rootView, id);
      if (sellTv == null) {
        break missingId;
      }

      // Only reached when buy_tv, name_tv and sell_tv were all found.
      return new ListBlackMarketHeaderLayoutBinding((MaterialCardView) rootView, buyTv, card,
          nameTv, sellTv);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns black_market_item_layout into a holder of its four child views. inflate creates the row
 * detached, adds it to a parent only on request, and passes the root to bind. bind resolves
 * buy_tv, flag_img, name_tv and sell_tv in that order and stops at the first absent one with a
 * NullPointerException naming it. A returned binding therefore never has a null field.
 */
package com.evlaza.egy_exc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlaza.egy_exc.R;

/**
 * Typed view references for black_market_item_layout: a flag and three TextViews under a
 * ConstraintLayout root.
 */
public final class BlackMarketItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, and all four children are found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final ImageView flagImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sellTv;

  private BlackMarketItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyTv,
      @NonNull ImageView flagImg, @NonNull TextView nameTv, @NonNull TextView sellTv) {
    this.rootView = rootView;
    this.buyTv = buyTv;
    this.flagImg = flagImg;
    this.nameTv = nameTv;
    this.sellTv = sellTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackMarketItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the row detached, and the caller adds getRoot() where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackMarketItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.black_market_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackMarketItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If name_tv is missing, id still holds R.id.name_tv when the break runs, so that is the name
    // in the message.
    missingId: {
      id = R.id.buy_tv;
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.flag_img;
      ImageView flagImg = ViewBindings.findChildViewById(rootView, id);
      if (flagImg == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      return new BlackMarketItemLayoutBinding((ConstraintLayout) rootView, buyTv, flagImg, nameTv,
          sellTv);
    }
    // The name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a card-shaped list header from R.layout.list_header_layout and exposes its name, buy and
 * sell text views plus the card. It has the same shape and ids as the black-market header binding
 * but reads a different layout resource, so each must be bound to the tree of its own layout. bind
 * checks the three children in order and throws a NullPointerException naming the first one
 * missing.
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

public final class ListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sellTv;

  private ListHeaderLayoutBinding(@NonNull MaterialCardView rootView, @NonNull TextView buyTv,
      @NonNull MaterialCardView card, @NonNull TextView nameTv, @NonNull TextView sellTv) {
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
  public static ListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the card, not the parent; attaching
    // happens below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buy_tv;
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      // The root is taken as the card directly; it cannot fail the null check, so only a
      // ClassCastException can stop binding here.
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

      // All three text views were found; the same root is passed twice, once as rootView and once
      // as card.
      return new ListHeaderLayoutBinding((MaterialCardView) rootView, buyTv, card, nameTv, sellTv);
    }
    // Worked case: if name_tv is missing, id equals R.id.name_tv when the block is left, and
    // sell_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the source_item_layout resource, a card holding a logo, a name and buy and
 * sell text and image views, to typed final fields so callers skip repeated view lookups. Both
 * inflate methods end in bind, and bind can also be called directly on a root that is already
 * inflated. bind resolves each child by ID, casts the root itself to the card, and throws if any
 * child is absent, so a returned binding has every field set.
 */
package com.evlaza.egy_exc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlaza.egy_exc.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Implementing ViewBinding lets generic code reach the inflated root through getRoot without
 * knowing this layout.
 */
public final class SourceItemLayoutBinding implements ViewBinding {

    /**
     * This is the same object as card, because bind passes the one root view for both.
     */
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final ImageView bankLogo;
    @NonNull
    public final ImageView buyImg;
    @NonNull
    public final ConstraintLayout buyLayout;
    @NonNull
    public final TextView buyNameTv;

    @NonNull
    public final TextView buyTv;

    /**
     * This is the layout's root rather than a child, so it is the instance getRoot returns.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView sellImg;

    @NonNull
    public final TextView sellNameTv;

    @NonNull
    public final TextView sellTv;

    private SourceItemLayoutBinding(@NonNull MaterialCardView rootView,
                                    @NonNull ImageView bankLogo,
                                    @NonNull ImageView buyImg,
                                    @NonNull ConstraintLayout buyLayout,
                                    @NonNull TextView buyNameTv,
                                    @NonNull TextView buyTv,
                                    @NonNull MaterialCardView card,
                                    @NonNull TextView nameTv,
                                    @NonNull ImageView sellImg,
                                    @NonNull TextView sellNameTv,
                                    @NonNull TextView sellTv) {
        this.rootView = rootView;
        this.bankLogo = bankLogo;
        this.buyImg = buyImg;
        this.buyLayout = buyLayout;
        this.buyNameTv = buyNameTv;
        this.buyTv = buyTv;
        this.card = card;
        this.nameTv = nameTv;
        this.sellImg = sellImg;
        this.sellNameTv = sellNameTv;
        this.sellTv = sellTv;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout attributes are not turned into layout params
        // until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. A non-null parent still supplies layout params, and
        // attaching is done by hand below. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.source_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SourceItemLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup leaves the missing child's ID in id and breaks out of this block. The
        // only normal exit is the return at the end, so reaching the code after the block means a
        // view is missing.
        missingId: {
            id = R.id.bank_logo;
            ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
            if (bankLogo == null) {
                break missingId;
            }

            id = R.id.buy_img;
            ImageView buyImg = ViewBindings.findChildViewById(rootView, id);
            if (buyImg == null) {
                break missingId;
            }

            id = R.id.buy_layout;
            ConstraintLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
            if (buyLayout == null) {
                break missingId;
            }

            id = R.id.buy_name_tv;
            TextView buyNameTv = ViewBindings.findChildViewById(rootView, id);
            if (buyNameTv == null) {
                break missingId;
            }

            id = R.id.buy_tv;
            TextView buyTv = ViewBindings.findChildViewById(rootView, id);
            if (buyTv == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a MaterialCardView throws
            // ClassCastException here instead of the missing-view message.
            MaterialCardView card = (MaterialCardView) rootView;

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.sell_img;
            ImageView sellImg = ViewBindings.findChildViewById(rootView, id);
            if (sellImg == null) {
                break missingId;
            }

            id = R.id.sell_name_tv;
            TextView sellNameTv = ViewBindings.findChildViewById(rootView, id);
            if (sellNameTv == null) {
                break missingId;
            }

            id = R.id.sell_tv;
            TextView sellTv = ViewBindings.findChildViewById(rootView, id);
            if (sellTv == null) {
                break missingId;
            }

            return new SourceItemLayoutBinding((MaterialCardView) rootView, bankLogo, buyImg,
                    buyLayout, buyNameTv, buyTv, card, nameTv, sellImg, sellNameTv, sellTv);
        }
        // getResourceName yields the full name of the form package:id/sell_tv, so the message
        // names the exact view absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

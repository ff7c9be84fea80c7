/*
 * Binds fragment_calculator, which holds a button, currency names, flags and amounts for a from
 * side and a to side, plus an included pad. inflate creates the root detached, optionally adds it
 * to a parent, and delegates to bind. bind looks up each child by id in a fixed order, with the
 * pad bound partway through that sequence. A top-level miss throws a NullPointerException naming
 * the id, so a returned binding is always complete.
 */
package com.evlaza.egy_exc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlaza.egy_exc.R;

/**
 * Typed view references for fragment_calculator. The included numeric_pad is exposed as its own
 * NumericPadBinding.
 */
public final class FragmentCalculatorBinding implements ViewBinding {
  /**
   * Returned by getRoot, and every child, including the pad's include, is found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton downbt;

  @NonNull
  public final TextView fromCurrencyTv;

  @NonNull
  public final ImageView fromFlag;

  @NonNull
  public final TextView fromTv;

  /**
   * A nested binding rather than a View, so the pad's children are reached through its fields.
   */
  @NonNull
  public final NumericPadBinding numericPad;

  @NonNull
  public final TextView toCurrencyTv;

  @NonNull
  public final ImageView toFlag;

  @NonNull
  public final TextView toTv;

  private FragmentCalculatorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton downbt,
      @NonNull TextView fromCurrencyTv, @NonNull ImageView fromFlag, @NonNull TextView fromTv,
      @NonNull NumericPadBinding numericPad, @NonNull TextView toCurrencyTv,
      @NonNull ImageView toFlag, @NonNull TextView toTv) {
    this.rootView = rootView;
    this.downbt = downbt;
    this.fromCurrencyTv = fromCurrencyTv;
    this.fromFlag = fromFlag;
    this.fromTv = fromTv;
    this.numericPad = numericPad;
    this.toCurrencyTv = toCurrencyTv;
    this.toFlag = toFlag;
    this.toTv = toTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached, and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_calculator, parent, false);
    if (attachToParent) {
      // The parent was already passed to inflate, so the root carries layout params built for it
      // when it is added here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The include is found by its own id, numeric_pad, and its root is then bound by
   * NumericPadBinding.bind, which throws for a view missing inside the pad.
   */
  @NonNull
  public static FragmentCalculatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If from_tv and to_flag are both missing, from_tv is reported. If only to_flag is missing,
    // the pad is fully bound before the throw.
    missingId: {
      id = R.id.downbt;
      ImageButton downbt = ViewBindings.findChildViewById(rootView, id);
      if (downbt == null) {
        break missingId;
      }

      id = R.id.from_currency_tv;
      TextView fromCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (fromCurrencyTv == null) {
        break missingId;
      }

      id = R.id.from_flag;
      ImageView fromFlag = ViewBindings.findChildViewById(rootView, id);
      if (fromFlag == null) {
        break missingId;
      }

      id = R.id.from_tv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.numeric_pad;
      // Looked up as a plain View, and its concrete type is left to NumericPadBinding.
      View numericPad = ViewBindings.findChildViewById(rootView, id);
      if (numericPad == null) {
        break missingId;
      }
      // No break guards this call, so an exception from inside the pad propagates unchanged, and
      // the to_ ids are checked only after the pad binds.
      NumericPadBinding binding_numericPad = NumericPadBinding.bind(numericPad);

      id = R.id.to_currency_tv;
      TextView toCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (toCurrencyTv == null) {
        break missingId;
      }

      id = R.id.to_flag;
      ImageView toFlag = ViewBindings.findChildViewById(rootView, id);
      if (toFlag == null) {
        break missingId;
      }

      id = R.id.to_tv;
      TextView toTv = ViewBindings.findChildViewById(rootView, id);
      if (toTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCalculatorBinding((ConstraintLayout) rootView, downbt, fromCurrencyTv,
          fromFlag, fromTv, binding_numericPad, toCurrencyTv, toFlag, toTv);
    }
    // The name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the on-screen number pad from R.layout.numeric_pad, exposing the ten digit buttons, the
 * point button, several image buttons and two inner LinearLayouts. The inflate overloads build the
 * tree and pass it to bind; bind resolves each of the 18 required children once, in a fixed order,
 * and the private constructor stores them in final fields. If any child is missing, bind stops at
 * that one and throws a NullPointerException naming its resource id, so callers either get a full
 * set of non-null views or no binding at all.
 */
package com.evlaza.egy_exc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlaza.egy_exc.R;

public final class NumericPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBt;

  /**
   * del and deleteBt come from two separate ids and are distinct views, both typed ImageButton.
   */
  @NonNull
  public final ImageButton del;

  @NonNull
  public final ImageButton deleteBt;

  /**
   * digit0 to digit9 are separate fields, one per id digit_0 to digit_9, not an array; code that
   * handles them together must list each field.
   */
  @NonNull
  public final Button digit0;

  @NonNull
  public final Button digit1;

  @NonNull
  public final Button digit2;

  @NonNull
  public final Button digit3;

  @NonNull
  public final Button digit4;

  @NonNull
  public final Button digit5;

  @NonNull
  public final Button digit6;

  @NonNull
  public final Button digit7;

  @NonNull
  public final Button digit8;

  @NonNull
  public final Button digit9;

  @NonNull
  public final ImageButton equalBt;

  @NonNull
  public final Button pointBt;

  @NonNull
  public final ImageButton reverseBt;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * This binding's top_layout is a LinearLayout, while the summary screen's layout uses the same
   * id for a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout topLayout;

  /**
   * Ten Button parameters appear in a row, so arguments swapped in bind's call would still compile
   * and bind a digit to the wrong field.
   */
  private NumericPadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBt,
      @NonNull ImageButton del, @NonNull ImageButton deleteBt, @NonNull Button digit0,
      @NonNull Button digit1, @NonNull Button digit2, @NonNull Button digit3,
      @NonNull Button digit4, @NonNull Button digit5, @NonNull Button digit6,
      @NonNull Button digit7, @NonNull Button digit8, @NonNull Button digit9,
      @NonNull ImageButton equalBt, @NonNull Button pointBt, @NonNull ImageButton reverseBt,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.del = del;
    this.deleteBt = deleteBt;
    this.digit0 = digit0;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digit6 = digit6;
    this.digit7 = digit7;
    this.digit8 = digit8;
    this.digit9 = digit9;
    this.equalBt = equalBt;
    this.pointBt = pointBt;
    this.reverseBt = reverseBt;
    this.secondLayout = secondLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumericPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumericPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if any, only supplies layout params, and the
    // returned root is the pad's own ConstraintLayout.
    View root = inflater.inflate(R.layout.numeric_pad, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumericPadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup sets id first, so when a null lookup breaks out of the block, id names the view
    // that was missing.
    missingId: {
      id = R.id.back_bt;
      ImageButton backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.del;
      ImageButton del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.delete_bt;
      ImageButton deleteBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt == null) {
        break missingId;
      }

      // Worked case: if digit_3 is absent, id is R.id.digit_3 when the block is left, and the
      // lookups from digit_4 through top_layout are skipped.
      id = R.id.digit_0;
      Button digit0 = ViewBindings.findChildViewById(rootView, id);
      if (digit0 == null) {
        break missingId;
      }

      id = R.id.digit_1;
      Button digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit_2;
      Button digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.digit_3;
      Button digit3 = ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }

      id = R.id.digit_4;
      Button digit4 = ViewBindings.findChildViewById(rootView, id);
      if (digit4 == null) {
        break missingId;
      }

      id = R.id.digit_5;
      Button digit5 = ViewBindings.findChildViewById(rootView, id);
      if (digit5 == null) {
        break missingId;
      }

      id = R.id.digit_6;
      Button digit6 = ViewBindings.findChildViewById(rootView, id);
      if (digit6 == null) {
        break missingId;
      }

      id = R.id.digit_7;
      Button digit7 = ViewBindings.findChildViewById(rootView, id);
      if (digit7 == null) {
        break missingId;
      }

      id = R.id.digit_8;
      Button digit8 = ViewBindings.findChildViewById(rootView, id);
      if (digit8 == null) {
        break missingId;
      }

      id = R.id.digit_9;
      Button digit9 = ViewBindings.findChildViewById(rootView, id);
      if (digit9 == null) {
        break missingId;
      }

      id = R.id.equal_bt;
      ImageButton equalBt = ViewBindings.findChildViewById(rootView, id);
      if (equalBt == null) {
        break missingId;
      }

      id = R.id.point_bt;
      Button pointBt = ViewBindings.findChildViewById(rootView, id);
      if (pointBt == null) {
        break missingId;
      }

      id = R.id.reverse_bt;
      ImageButton reverseBt = ViewBindings.findChildViewById(rootView, id);
      if (reverseBt == null) {
        break missingId;
      }

      id = R.id.second_layout;
      // LinearLayout lookups use the same generic call; a view under this id of another type
      // throws ClassCastException on assignment instead of yielding null.
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded; the root is cast to ConstraintLayout here, and
      // any other root type throws ClassCastException.
      return new NumericPadBinding((ConstraintLayout) rootView, backBt, del, deleteBt, digit0,
          digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9, equalBt,
          pointBt, reverseBt, secondLayout, topLayout);
    }
    // Only a break from the block reaches this point, with id still set to the failed lookup, so
    // the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

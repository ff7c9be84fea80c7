/*
 * Wraps the gold price layout for the code that fills it. inflate builds the view tree with
 * LayoutInflater, adds it to a parent only when asked, and passes it to bind, which looks up each
 * required child by id in a fixed order. When every lookup succeeds, bind casts the root to
 * ConstraintLayout and stores it with the children, and getRoot hands that root back. The first id
 * not found ends the lookups and is named in a NullPointerException.
 */
package com.evlaza.egy_exc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlaza.egy_exc.R;

/**
 * Holds the views of R.layout.fragment_gold: one price TextView per carat, the gold pound and the
 * world ounce, plus the refresh controls. Every field is non-null once an instance exists.
 */
public final class FragmentGoldBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same view object that bind received,
   * so the caller decides whether it sits in any parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goldLastupdatedLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton refreshBt;

  @NonNull
  public final TextView textView18g;

  @NonNull
  public final TextView textView21g;

  @NonNull
  public final TextView textView24g;

  @NonNull
  public final TextView textViewWorld;

  @NonNull
  public final TextView textviewPound;

  private FragmentGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goldLastupdatedLabel, @NonNull ProgressBar progressBar,
      @NonNull ImageButton refreshBt, @NonNull TextView textView18g, @NonNull TextView textView21g,
      @NonNull TextView textView24g, @NonNull TextView textViewWorld,
      @NonNull TextView textviewPound) {
    this.rootView = rootView;
    this.goldLastupdatedLabel = goldLastupdatedLabel;
    this.progressBar = progressBar;
    this.refreshBt = refreshBt;
    this.textView18g = textView18g;
    this.textView21g = textView21g;
    this.textView24g = textView24g;
    this.textViewWorld = textViewWorld;
    this.textviewPound = textviewPound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it naming the view that was not
      // found. For example, a layout lacking only refresh_bt passes the first two lookups and
      // reports refresh_bt.
      id = R.id.gold_lastupdated_label;
      TextView goldLastupdatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (goldLastupdatedLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_bt;
      ImageButton refreshBt = ViewBindings.findChildViewById(rootView, id);
      if (refreshBt == null) {
        break missingId;
      }

      id = R.id.textView18g;
      TextView textView18g = ViewBindings.findChildViewById(rootView, id);
      if (textView18g == null) {
        break missingId;
      }

      id = R.id.textView21g;
      TextView textView21g = ViewBindings.findChildViewById(rootView, id);
      if (textView21g == null) {
        break missingId;
      }

      id = R.id.textView24g;
      TextView textView24g = ViewBindings.findChildViewById(rootView, id);
      if (textView24g == null) {
        break missingId;
      }

      id = R.id.textView_world;
      TextView textViewWorld = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorld == null) {
        break missingId;
      }

      id = R.id.textview_pound;
      TextView textviewPound = ViewBindings.findChildViewById(rootView, id);
      if (textviewPound == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentGoldBinding((ConstraintLayout) rootView, goldLastupdatedLabel, progressBar,
          refreshBt, textView18g, textView21g, textView24g, textViewWorld, textviewPound);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // which view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the news layout in the same way. inflate builds the tree with LayoutInflater, attaches it
 * only on request, and hands it to bind. bind finds the list, the label, the progress bar and the
 * refresh button by id in that order. It then either builds the binding around the root cast to
 * ConstraintLayout, or throws a NullPointerException naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlaza.egy_exc.R;

/**
 * Holds the views of R.layout.fragment_news. All four public fields are non-null once an instance
 * exists.
 */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the news rows; the tests read its children through this field.
   */
  @NonNull
  public final RecyclerView exchangeListview;

  @NonNull
  public final TextView lastupdatedLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton refreshBt;

  private FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView exchangeListview, @NonNull TextView lastupdatedLabel,
      @NonNull ProgressBar progressBar, @NonNull ImageButton refreshBt) {
    this.rootView = rootView;
    this.exchangeListview = exchangeListview;
    this.lastupdatedLabel = lastupdatedLabel;
    this.progressBar = progressBar;
    this.refreshBt = refreshBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup means a break reports exactly the view that failed. If only
      // progress_bar is absent, the list and the label are found and the message names
      // progress_bar.
      id = R.id.exchange_listview;
      RecyclerView exchangeListview = ViewBindings.findChildViewById(rootView, id);
      if (exchangeListview == null) {
        break missingId;
      }

      id = R.id.lastupdated_label;
      TextView lastupdatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastupdatedLabel == null) {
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

      // The cast assumes a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new FragmentNewsBinding((ConstraintLayout) rootView, exchangeListview,
          lastupdatedLabel, progressBar, refreshBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_black_market, a screen with a last-updated label, a RecyclerView, a progress bar
 * and a refresh button, to typed fields. inflate loads the layout without attaching it, optionally
 * adds it to a parent, and passes the root to bind. bind fetches the four views by id in a fixed
 * order. At the first id that finds nothing, it throws a NullPointerException carrying that id's
 * resource name instead of returning a partial object.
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
 * Holds the views of R.layout.fragment_black_market. All four public fields are non-null once an
 * instance exists.
 */
public final class FragmentBlackMarketBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the four views are looked up under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bmLastupdatedLabel;

  @NonNull
  public final RecyclerView bmListview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton refreshBt;

  private FragmentBlackMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bmLastupdatedLabel, @NonNull RecyclerView bmListview,
      @NonNull ProgressBar progressBar, @NonNull ImageButton refreshBt) {
    this.rootView = rootView;
    this.bmLastupdatedLabel = bmLastupdatedLabel;
    this.bmListview = bmListview;
    this.progressBar = progressBar;
    this.refreshBt = refreshBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached, and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_black_market, parent, false);
    if (attachToParent) {
      // The parent was already passed to inflate, so the root carries layout params built for it
      // when it is added here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackMarketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is bm_lastupdated_label, bm_listview, progress_bar, refresh_bt. If the list and
    // the button are both absent, the message names bm_listview.
    missingId: {
      id = R.id.bm_lastupdated_label;
      TextView bmLastupdatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (bmLastupdatedLabel == null) {
        break missingId;
      }

      id = R.id.bm_listview;
      RecyclerView bmListview = ViewBindings.findChildViewById(rootView, id);
      if (bmListview == null) {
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentBlackMarketBinding((ConstraintLayout) rootView, bmLastupdatedLabel,
          bmListview, progressBar, refreshBt);
    }
    // The name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

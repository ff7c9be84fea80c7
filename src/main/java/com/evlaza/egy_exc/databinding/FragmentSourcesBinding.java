/*
 * Wraps the sources screen layout so its views can be used through typed fields. inflate builds
 * the tree from R.layout.fragment_sources and passes it to bind, which looks up each required view
 * by id and builds an instance only after all eight are found. The first missing id stops
 * construction with a NullPointerException that names it.
 */
package com.evlaza.egy_exc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlaza.egy_exc.R;

public final class FragmentSourcesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final TextView dateSubtitle;

  @NonNull
  public final TextView exchangeLastupdatedLabel;

  @NonNull
  public final RecyclerView exchangeListview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton refreshBt;

  @NonNull
  public final ImageView ribaBanner;

  @NonNull
  public final TextView subTitle;

  /**
   * Private: only bind calls it, and only after checking every argument for null.
   */
  private FragmentSourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dateLayout, @NonNull TextView dateSubtitle,
      @NonNull TextView exchangeLastupdatedLabel, @NonNull RecyclerView exchangeListview,
      @NonNull ProgressBar progressBar, @NonNull ImageButton refreshBt,
      @NonNull ImageView ribaBanner, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateSubtitle = dateSubtitle;
    this.exchangeLastupdatedLabel = exchangeLastupdatedLabel;
    this.exchangeListview = exchangeListview;
    this.progressBar = progressBar;
    this.refreshBt = refreshBt;
    this.ribaBanner = ribaBanner;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done below, so bind receives the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_sources, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourcesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the error code after the block, with id still holding the id
    // that failed.
    missingId: {
      // This layout uses the snake_case R.id.date_layout, while the settings binding uses
      // R.id.dateLayout.
      id = R.id.date_layout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_subtitle;
      TextView dateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dateSubtitle == null) {
        break missingId;
      }

      id = R.id.exchange_lastupdated_label;
      TextView exchangeLastupdatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLastupdatedLabel == null) {
        break missingId;
      }

      id = R.id.exchange_listview;
      RecyclerView exchangeListview = ViewBindings.findChildViewById(rootView, id);
      if (exchangeListview == null) {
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

      id = R.id.riba_banner;
      ImageView ribaBanner = ViewBindings.findChildViewById(rootView, id);
      if (ribaBanner == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast requires the XML root to be a ConstraintLayout.
      return new FragmentSourcesBinding((ConstraintLayout) rootView, dateLayout, dateSubtitle,
          exchangeLastupdatedLabel, exchangeListview, progressBar, refreshBt, ribaBanner,
          subTitle);
    }
    // If riba_banner were absent, the message would end in ":id/riba_banner", and any views later
    // in the lookup order would not be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

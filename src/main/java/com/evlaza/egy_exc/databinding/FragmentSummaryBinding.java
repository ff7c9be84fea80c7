/*
 * Wraps the summary screen's inflated view tree and gives typed, non-null references to its text
 * fields, layouts, line chart, progress bar and refresh button. Callers get an instance in one of
 * two ways: inflate builds the tree from R.layout.fragment_summary and then calls bind, or they
 * call bind directly on a tree they already hold. bind looks up every required child once, in a
 * fixed order, and the private constructor stores them in final fields, so later code reads fields
 * instead of searching the hierarchy again. A missing child stops the lookup and raises a
 * NullPointerException naming that child's resource id.
 */
package com.evlaza.egy_exc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlaza.egy_exc.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the private constructor, which only bind calls
   * after checking every lookup, so none of these fields is null on an existing binding.
   */
  @NonNull
  public final TextView avgBuyTv;

  @NonNull
  public final TextView avgSellTv;

  @NonNull
  public final TextView bestBuyNameTv;

  @NonNull
  public final TextView bestBuyTv;

  @NonNull
  public final TextView bestSellNameTv;

  @NonNull
  public final TextView bestSellTv;

  @NonNull
  public final TextView blackBuyNameTv;

  @NonNull
  public final TextView blackBuyTv;

  @NonNull
  public final TextView blackSellNameTv;

  @NonNull
  public final TextView blackSellTv;

  @NonNull
  public final TextView blackText;

  @NonNull
  public final ConstraintLayout buyLayout;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final TextView dateSubTitle;

  @NonNull
  public final RelativeLayout highestBuyLayout;

  /**
   * Chart view from the imported charting library; it is found like any other child, so the layout
   * must declare it under this exact id.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout lowestSellLayout;

  @NonNull
  public final TextView moyBuyTv;

  @NonNull
  public final TextView percentBuyTv;

  @NonNull
  public final TextView percentSellTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton refreshBt;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView summaryLastupdatedLabel;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView webviewTitle;

  /**
   * Runs of parameters share the type TextView, so swapping two arguments here or in the call in
   * bind would still compile and silently bind the wrong view to a field.
   */
  private FragmentSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView avgBuyTv,
      @NonNull TextView avgSellTv, @NonNull TextView bestBuyNameTv, @NonNull TextView bestBuyTv,
      @NonNull TextView bestSellNameTv, @NonNull TextView bestSellTv,
      @NonNull TextView blackBuyNameTv, @NonNull TextView blackBuyTv,
      @NonNull TextView blackSellNameTv, @NonNull TextView blackSellTv, @NonNull TextView blackText,
      @NonNull ConstraintLayout buyLayout, @NonNull ConstraintLayout dateLayout,
      @NonNull TextView dateSubTitle, @NonNull RelativeLayout highestBuyLayout,
      @NonNull LineChart lineChart, @NonNull RelativeLayout lowestSellLayout,
      @NonNull TextView moyBuyTv, @NonNull TextView percentBuyTv, @NonNull TextView percentSellTv,
      @NonNull ProgressBar progressBar, @NonNull ImageButton refreshBt, @NonNull TextView subTitle,
      @NonNull TextView summaryLastupdatedLabel, @NonNull ConstraintLayout topLayout,
      @NonNull TextView webviewTitle) {
    this.rootView = rootView;
    this.avgBuyTv = avgBuyTv;
    this.avgSellTv = avgSellTv;
    this.bestBuyNameTv = bestBuyNameTv;
    this.bestBuyTv = bestBuyTv;
    this.bestSellNameTv = bestSellNameTv;
    this.bestSellTv = bestSellTv;
    this.blackBuyNameTv = blackBuyNameTv;
    this.blackBuyTv = blackBuyTv;
    this.blackSellNameTv = blackSellNameTv;
    this.blackSellTv = blackSellTv;
    this.blackText = blackText;
    this.buyLayout = buyLayout;
    this.dateLayout = dateLayout;
    this.dateSubTitle = dateSubTitle;
    this.highestBuyLayout = highestBuyLayout;
    this.lineChart = lineChart;
    this.lowestSellLayout = lowestSellLayout;
    this.moyBuyTv = moyBuyTv;
    this.percentBuyTv = percentBuyTv;
    this.percentSellTv = percentSellTv;
    this.progressBar = progressBar;
    this.refreshBt = refreshBt;
    this.subTitle = subTitle;
    this.summaryLastupdatedLabel = summaryLastupdatedLabel;
    this.topLayout = topLayout;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root itself; this is the view a host shows as the whole summary screen,
    // and every public field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached anywhere nor given layout params from a
    // parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: with true, the inflater would return the parent instead of the
    // layout's root, and bind would then look for children in the wrong tree. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    // Attaching is done by hand so the returned root stays the inflated one; a true flag needs a
    // non-null parent, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that, when a lookup returns null and breaks out, id
    // still holds the failing view's id for the error below; moving an assignment after its lookup
    // would report the previous view instead.
    missingId: {
      id = R.id.avg_buy_tv;
      // findChildViewById searches below rootView; its generic result is cast on assignment, so a
      // view that has this id but another type throws ClassCastException instead of returning
      // null.
      TextView avgBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (avgBuyTv == null) {
        break missingId;
      }

      // Worked case: if avg_buy_tv is found but avg_sell_tv is not, the break leaves id equal to
      // R.id.avg_sell_tv, the other 24 lookups are skipped, and only that one view is named even
      // if more are missing.
      id = R.id.avg_sell_tv;
      TextView avgSellTv = ViewBindings.findChildViewById(rootView, id);
      if (avgSellTv == null) {
        break missingId;
      }

      id = R.id.best_buy_name_tv;
      TextView bestBuyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bestBuyNameTv == null) {
        break missingId;
      }

      id = R.id.best_buy_tv;
      TextView bestBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (bestBuyTv == null) {
        break missingId;
      }

      id = R.id.best_sell_name_tv;
      TextView bestSellNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bestSellNameTv == null) {
        break missingId;
      }

      id = R.id.best_sell_tv;
      TextView bestSellTv = ViewBindings.findChildViewById(rootView, id);
      if (bestSellTv == null) {
        break missingId;
      }

      id = R.id.black_buy_name_tv;
      TextView blackBuyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (blackBuyNameTv == null) {
        break missingId;
      }

      id = R.id.black_buy_tv;
      TextView blackBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (blackBuyTv == null) {
        break missingId;
      }

      id = R.id.black_sell_name_tv;
      TextView blackSellNameTv = ViewBindings.findChildViewById(rootView, id);
      if (blackSellNameTv == null) {
        break missingId;
      }

      id = R.id.black_sell_tv;
      TextView blackSellTv = ViewBindings.findChildViewById(rootView, id);
      if (blackSellTv == null) {
        break missingId;
      }

      id = R.id.black_text;
      TextView blackText = ViewBindings.findChildViewById(rootView, id);
      if (blackText == null) {
        break missingId;
      }

      id = R.id.buy_layout;
      // Layouts use the same lookup as text views; the target type is taken from the variable,
      // here ConstraintLayout.
      ConstraintLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.date_layout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_sub_title;
      TextView dateSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateSubTitle == null) {
        break missingId;
      }

      id = R.id.highest_buy_layout;
      RelativeLayout highestBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (highestBuyLayout == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.lowest_sell_layout;
      RelativeLayout lowestSellLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowestSellLayout == null) {
        break missingId;
      }

      id = R.id.moy_buy_tv;
      TextView moyBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (moyBuyTv == null) {
        break missingId;
      }

      id = R.id.percent_buy_tv;
      TextView percentBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (percentBuyTv == null) {
        break missingId;
      }

      id = R.id.percent_sell_tv;
      TextView percentSellTv = ViewBindings.findChildViewById(rootView, id);
      if (percentSellTv == null) {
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

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.summary_lastupdated_label;
      TextView summaryLastupdatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLastupdatedLabel == null) {
        break missingId;
      }

      // The numeric pad layout uses the same top_layout id for a LinearLayout; each bind resolves
      // the id only inside its own tree and expects its own layout's type, here ConstraintLayout.
      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.webview_title;
      TextView webviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webviewTitle == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null; the argument order must match the
      // constructor exactly.
      return new FragmentSummaryBinding((ConstraintLayout) rootView, avgBuyTv, avgSellTv,
          bestBuyNameTv, bestBuyTv, bestSellNameTv, bestSellTv, blackBuyNameTv, blackBuyTv,
          blackSellNameTv, blackSellTv, blackText, buyLayout, dateLayout, dateSubTitle,
          highestBuyLayout, lineChart, lowestSellLayout, moyBuyTv, percentBuyTv, percentSellTv,
          progressBar, refreshBt, subTitle, summaryLastupdatedLabel, topLayout, webviewTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull promise, so callers never need a
    // null check on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

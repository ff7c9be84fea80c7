/*
 * Wraps the settings screen layout so its views can be used through typed fields instead of
 * repeated id lookups. Either inflate method builds the view tree from R.layout.fragment_settings
 * and passes its root to bind. bind looks up every required view by id and calls the private
 * constructor only after all of them are found, so each public field of an instance is non-null.
 * If any view is missing, construction stops with a NullPointerException that names the first
 * absent id. An instance holds no other state, and getRoot hands the root ConstraintLayout to
 * whoever displays it.
 */
package com.evlaza.egy_exc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlaza.egy_exc.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Instances cannot change once built: each field is final and set once by the constructor, and
 * bind is the only code that calls it.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout audioLayout;

  @NonNull
  public final RadioButton audioRadioBt1;

  @NonNull
  public final RadioButton audioRadioBt2;

  @NonNull
  public final CheckBox chkBanksEur;

  @NonNull
  public final CheckBox chkBanksSar;

  @NonNull
  public final CheckBox chkBanksUsd;

  @NonNull
  public final CheckBox chkBlackMarket;

  @NonNull
  public final CheckBox chkGold;

  @NonNull
  public final CheckBox chkNews;

  @NonNull
  public final CheckBox chkWorldWide;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final ScrollView notifChoicesLayout;

  @NonNull
  public final ConstraintLayout notifLayout;

  @NonNull
  public final TextView notifTuneTitle;

  @NonNull
  public final ImageButton paramRefreshBt;

  @NonNull
  public final ImageButton playBt1;

  @NonNull
  public final ImageButton playBt2;

  @NonNull
  public final ImageButton playBtBg1;

  @NonNull
  public final ImageButton playBtBg2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button saveBt;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final Button themeDarkBt;

  @NonNull
  public final Button themeLightBt;

  @NonNull
  public final MaterialButtonToggleGroup themeToggleButton;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioLayout, @NonNull RadioButton audioRadioBt1,
      @NonNull RadioButton audioRadioBt2, @NonNull CheckBox chkBanksEur,
      @NonNull CheckBox chkBanksSar, @NonNull CheckBox chkBanksUsd,
      @NonNull CheckBox chkBlackMarket, @NonNull CheckBox chkGold, @NonNull CheckBox chkNews,
      @NonNull CheckBox chkWorldWide, @NonNull ConstraintLayout dateLayout,
      @NonNull ScrollView notifChoicesLayout, @NonNull ConstraintLayout notifLayout,
      @NonNull TextView notifTuneTitle, @NonNull ImageButton paramRefreshBt,
      @NonNull ImageButton playBt1, @NonNull ImageButton playBt2, @NonNull ImageButton playBtBg1,
      @NonNull ImageButton playBtBg2, @NonNull ProgressBar progressBar,
      @NonNull RadioGroup radioGroup, @NonNull Button saveBt, @NonNull TextView subTitle,
      @NonNull Button themeDarkBt, @NonNull Button themeLightBt,
      @NonNull MaterialButtonToggleGroup themeToggleButton) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.audioRadioBt1 = audioRadioBt1;
    this.audioRadioBt2 = audioRadioBt2;
    this.chkBanksEur = chkBanksEur;
    this.chkBanksSar = chkBanksSar;
    this.chkBanksUsd = chkBanksUsd;
    this.chkBlackMarket = chkBlackMarket;
    this.chkGold = chkGold;
    this.chkNews = chkNews;
    this.chkWorldWide = chkWorldWide;
    this.dateLayout = dateLayout;
    this.notifChoicesLayout = notifChoicesLayout;
    this.notifLayout = notifLayout;
    this.notifTuneTitle = notifTuneTitle;
    this.paramRefreshBt = paramRefreshBt;
    this.playBt1 = playBt1;
    this.playBt2 = playBt2;
    this.playBtBg1 = playBtBg1;
    this.playBtBg2 = playBtBg2;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.saveBt = saveBt;
    this.subTitle = subTitle;
    this.themeDarkBt = themeDarkBt;
    this.themeLightBt = themeLightBt;
    this.themeToggleButton = themeToggleButton;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers that need
   * layout-specific methods need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_* attributes on the XML root and
   * the returned tree is attached to nothing.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams from the root's layout_*
    // attributes; false is used because attaching here would make inflate return the parent, and
    // bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup breaks out to the error code after it, so reaching the
    // return inside means all 26 views were found.
    missingId: {
      // id is set before each lookup and before any break, so it is definitely assigned when read
      // after the block and always holds the id that failed; a new check must follow the same
      // order or the message will name the wrong view.
      id = R.id.audio_layout;
      // ViewBindings.findChildViewById searches within rootView, and the generic return is
      // inferred from the variable type, so a view with this id but a different class fails with a
      // ClassCastException rather than a null.
      ConstraintLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_radio_bt1;
      RadioButton audioRadioBt1 = ViewBindings.findChildViewById(rootView, id);
      if (audioRadioBt1 == null) {
        break missingId;
      }

      id = R.id.audio_radio_bt2;
      RadioButton audioRadioBt2 = ViewBindings.findChildViewById(rootView, id);
      if (audioRadioBt2 == null) {
        break missingId;
      }

      id = R.id.chk_banks_eur;
      CheckBox chkBanksEur = ViewBindings.findChildViewById(rootView, id);
      if (chkBanksEur == null) {
        break missingId;
      }

      id = R.id.chk_banks_sar;
      CheckBox chkBanksSar = ViewBindings.findChildViewById(rootView, id);
      if (chkBanksSar == null) {
        break missingId;
      }

      id = R.id.chk_banks_usd;
      CheckBox chkBanksUsd = ViewBindings.findChildViewById(rootView, id);
      if (chkBanksUsd == null) {
        break missingId;
      }

      id = R.id.chk_black_market;
      CheckBox chkBlackMarket = ViewBindings.findChildViewById(rootView, id);
      if (chkBlackMarket == null) {
        break missingId;
      }

      id = R.id.chk_gold;
      CheckBox chkGold = ViewBindings.findChildViewById(rootView, id);
      if (chkGold == null) {
        break missingId;
      }

      id = R.id.chk_news;
      CheckBox chkNews = ViewBindings.findChildViewById(rootView, id);
      if (chkNews == null) {
        break missingId;
      }

      id = R.id.chk_world_wide;
      CheckBox chkWorldWide = ViewBindings.findChildViewById(rootView, id);
      if (chkWorldWide == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is camelCase, so the XML must use exactly
      // R.id.dateLayout; FragmentSourcesBinding fills its own dateLayout field from
      // R.id.date_layout instead.
      id = R.id.dateLayout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.notif_choices_layout;
      ScrollView notifChoicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifChoicesLayout == null) {
        break missingId;
      }

      id = R.id.notif_layout;
      ConstraintLayout notifLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifLayout == null) {
        break missingId;
      }

      id = R.id.notif_tune_title;
      TextView notifTuneTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifTuneTitle == null) {
        break missingId;
      }

      id = R.id.param_refresh_bt;
      ImageButton paramRefreshBt = ViewBindings.findChildViewById(rootView, id);
      if (paramRefreshBt == null) {
        break missingId;
      }

      id = R.id.play_bt_1;
      ImageButton playBt1 = ViewBindings.findChildViewById(rootView, id);
      if (playBt1 == null) {
        break missingId;
      }

      id = R.id.play_bt_2;
      ImageButton playBt2 = ViewBindings.findChildViewById(rootView, id);
      if (playBt2 == null) {
        break missingId;
      }

      id = R.id.play_bt_bg_1;
      ImageButton playBtBg1 = ViewBindings.findChildViewById(rootView, id);
      if (playBtBg1 == null) {
        break missingId;
      }

      id = R.id.play_bt_bg_2;
      ImageButton playBtBg2 = ViewBindings.findChildViewById(rootView, id);
      if (playBtBg2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.save_bt;
      Button saveBt = ViewBindings.findChildViewById(rootView, id);
      if (saveBt == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.theme_dark_bt;
      Button themeDarkBt = ViewBindings.findChildViewById(rootView, id);
      if (themeDarkBt == null) {
        break missingId;
      }

      id = R.id.theme_light_bt;
      Button themeLightBt = ViewBindings.findChildViewById(rootView, id);
      if (themeLightBt == null) {
        break missingId;
      }

      id = R.id.theme_toggle_button;
      MaterialButtonToggleGroup themeToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (themeToggleButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws a
      // ClassCastException here even when every child was found.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, audioLayout, audioRadioBt1,
          audioRadioBt2, chkBanksEur, chkBanksSar, chkBanksUsd, chkBlackMarket, chkGold, chkNews,
          chkWorldWide, dateLayout, notifChoicesLayout, notifLayout, notifTuneTitle, paramRefreshBt,
          playBt1, playBt2, playBtBg1, playBtBg2, progressBar, radioGroup, saveBt, subTitle,
          themeDarkBt, themeLightBt, themeToggleButton);
    }
    // getResourceName returns the full package:type/entry name; if chk_gold were absent, id would
    // still hold R.id.chk_gold and the message would end in ":id/chk_gold".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

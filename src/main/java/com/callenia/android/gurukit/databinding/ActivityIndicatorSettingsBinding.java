/*
 * Abstract data binding base for the indicator settings layout. It keeps a final reference to
 * every view the layout exposes, plus two bindable variables, a handler activity and a right type,
 * whose setters are left to the generated subclass. The static inflate and bind methods all pass
 * the layout id to the data binding library, which builds the concrete binding. The overloads
 * without a component use the library's default component.
 */
package com.callenia.android.gurukit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.android.gurukit.R;
import com.callenia.android.gurukit.stockdetail.StockRightType;
import com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity;
import com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar;
import com.kyleduo.switchbutton.SwitchButton;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Every view field is non-null and final, fixed at construction from the bound layout.
 */
public abstract class ActivityIndicatorSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstRadioButton;

  @NonNull
  public final ImageView ivAddSubIndicator;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final RecyclerView minuteRecyclerView;

  @NonNull
  public final RadioButton rbHollow;

  @NonNull
  public final RadioButton rbSolid;

  @NonNull
  public final TextView secondRadioButton;

  @NonNull
  public final SegmentedGroup sgCandleShape;

  @NonNull
  public final ConstraintLayout sgRightType;

  @NonNull
  public final RecyclerView subRecyclerView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView thirdRadioButton;

  @NonNull
  public final StdToolBar toolBar;

  @NonNull
  public final TextView tvKlineMainTitle;

  @NonNull
  public final TextView tvKlineSubTitle;

  @NonNull
  public final TextView tvMagicNineTurns;

  @NonNull
  public final TextView tvMinuteTitle;

  @NonNull
  public final TextView tvReduceSubIndicator;

  @NonNull
  public final TextView tvRightTypeLabel;

  @NonNull
  public final TextView tvShapeLabel;

  @NonNull
  public final TextView tvSubIndicatorCount;

  @NonNull
  public final TextView tvSubIndicatorLabel;

  /**
   * Set only through the subclass setter; the subclass reads it when a click arrives and skips the
   * call while it is null.
   */
  @Bindable
  protected IndicatorSettingsActivity mHandler;

  /**
   * Picks which of the three right-type text views the subclass marks as selected; a null value
   * leaves none selected.
   */
  @Bindable
  protected StockRightType mRigthType;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, which is 0 for this
   * layout; each view argument is stored unchanged in the matching public field.
   */
  protected ActivityIndicatorSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstRadioButton, ImageView ivAddSubIndicator, View line1,
      View line2, View line3, View line4, View line5, View line6, RecyclerView mainRecyclerView,
      RecyclerView minuteRecyclerView, RadioButton rbHollow, RadioButton rbSolid,
      TextView secondRadioButton, SegmentedGroup sgCandleShape, ConstraintLayout sgRightType,
      RecyclerView subRecyclerView, SwitchButton switchButton, TextView thirdRadioButton,
      StdToolBar toolBar, TextView tvKlineMainTitle, TextView tvKlineSubTitle,
      TextView tvMagicNineTurns, TextView tvMinuteTitle, TextView tvReduceSubIndicator,
      TextView tvRightTypeLabel, TextView tvShapeLabel, TextView tvSubIndicatorCount,
      TextView tvSubIndicatorLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRadioButton = firstRadioButton;
    this.ivAddSubIndicator = ivAddSubIndicator;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.mainRecyclerView = mainRecyclerView;
    this.minuteRecyclerView = minuteRecyclerView;
    this.rbHollow = rbHollow;
    this.rbSolid = rbSolid;
    this.secondRadioButton = secondRadioButton;
    this.sgCandleShape = sgCandleShape;
    this.sgRightType = sgRightType;
    this.subRecyclerView = subRecyclerView;
    this.switchButton = switchButton;
    this.thirdRadioButton = thirdRadioButton;
    this.toolBar = toolBar;
    this.tvKlineMainTitle = tvKlineMainTitle;
    this.tvKlineSubTitle = tvKlineSubTitle;
    this.tvMagicNineTurns = tvMagicNineTurns;
    this.tvMinuteTitle = tvMinuteTitle;
    this.tvReduceSubIndicator = tvReduceSubIndicator;
    this.tvRightTypeLabel = tvRightTypeLabel;
    this.tvShapeLabel = tvShapeLabel;
    this.tvSubIndicatorCount = tvSubIndicatorCount;
    this.tvSubIndicatorLabel = tvSubIndicatorLabel;
  }

  /**
   * Abstract so that the subclass can store the value and also mark its dirty bit and request a
   * rebind.
   */
  public abstract void setHandler(@Nullable IndicatorSettingsActivity handler);

  @Nullable
  public IndicatorSettingsActivity getHandler() {
    return mHandler;
  }

  /**
   * Same contract as setHandler, applied to the right-type variable.
   */
  public abstract void setRigthType(@Nullable StockRightType rigthType);

  @Nullable
  public StockRightType getRigthType() {
    return mRigthType;
  }

  @NonNull
  public static ActivityIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // getDefaultComponent returns whatever component was last registered with DataBindingUtil,
    // which may be null.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The component is typed as Object here and cast by the library; these overloads are
    // deprecated in favour of the ones without it.
    return ViewDataBinding.<ActivityIndicatorSettingsBinding>inflateInternal(inflater, R.layout.activity_indicator_settings, root, attachToParent, component);
  }

  @NonNull
  public static ActivityIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIndicatorSettingsBinding>inflateInternal(inflater, R.layout.activity_indicator_settings, null, false, component);
  }

  /**
   * bind takes an already inflated view, for use when the layout was inflated without data
   * binding.
   */
  public static ActivityIndicatorSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIndicatorSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_indicator_settings; the library uses the layout id to
    // create the matching binding for it.
    return (ActivityIndicatorSettingsBinding)bind(component, view, R.layout.activity_indicator_settings);
  }
}

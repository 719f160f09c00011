/*
 * Gives typed access to the item_industry_filter layout and to its one bindable variable, a
 * StockIndustryFilterModel. Callers get an instance from the static inflate or bind factories and
 * then pass a model to setDataModel, which a concrete subclass implements. getDataModel returns
 * whatever the protected field last received.
 */
package com.callenia.android.gurukit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.callenia.android.gurukit.R;

public abstract class ItemIndustryFilterBinding extends ViewDataBinding {
  /**
   * Stays null until setDataModel stores a model; getDataModel hands back this same reference.
   */
  @Bindable
  protected com.callenia.android.gurunetwork.checkstock.model.StockIndustryFilterModel mDataModel;

  /**
   * The local field count tells ViewDataBinding how many observable fields to track for change
   * callbacks.
   */
  protected ItemIndustryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementing subclass stores the model in mDataModel and schedules a rebind so the layout
   * shows the new values.
   */
  public abstract void setDataModel(@Nullable com.callenia.android.gurunetwork.checkstock.model.StockIndustryFilterModel dataModel);

  @Nullable
  public com.callenia.android.gurunetwork.checkstock.model.StockIndustryFilterModel getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static ItemIndustryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemIndustryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource; when attachToRoot is false the root only supplies layout
    // parameters and the view is left detached.
    return ViewDataBinding.<ItemIndustryFilterBinding>inflateInternal(inflater, R.layout.item_industry_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndustryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent, so the view gets no parent layout
    // parameters and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemIndustryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false keeps the inflated view detached; the caller must add it to a parent
    // itself.
    return ViewDataBinding.<ItemIndustryFilterBinding>inflateInternal(inflater, R.layout.item_industry_filter, null, false, component);
  }

  public static ItemIndustryFilterBinding bind(@NonNull View view) {
    // Wraps a view that already exists, such as a recycled list row, instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemIndustryFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_industry_filter.
    return (ItemIndustryFilterBinding)bind(component, view, R.layout.item_industry_filter);
  }
}

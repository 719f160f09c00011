/*
 * Declares the binding for item_hidden_trading_info, which exposes no view fields and binds a
 * single data model of the hidden-info type. A concrete subclass must implement setDataModel, and
 * getDataModel returns the last model set, or null until then. Overloads without a component take
 * the default one and forward to the deprecated forms, which call ViewDataBinding.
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

public abstract class ItemHiddenTradingInfoBinding extends ViewDataBinding {
  /**
   * Null until a model is set through setDataModel.
   */
  @Bindable
  protected com.callenia.android.gurunetwork.webapi.model.NewStockDetail.HiddenInfo mDataModel;

  /**
   * Takes no view arguments, so only the component, the root and the observer count are passed up.
   */
  protected ItemHiddenTradingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDataModel(@Nullable com.callenia.android.gurunetwork.webapi.model.NewStockDetail.HiddenInfo dataModel);

  @Nullable
  public com.callenia.android.gurunetwork.webapi.model.NewStockDetail.HiddenInfo getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static ItemHiddenTradingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemHiddenTradingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ItemHiddenTradingInfoBinding>inflateInternal(inflater, R.layout.item_hidden_trading_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHiddenTradingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemHiddenTradingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving attachment to the caller.
    return ViewDataBinding.<ItemHiddenTradingInfoBinding>inflateInternal(inflater, R.layout.item_hidden_trading_info, null, false, component);
  }

  public static ItemHiddenTradingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemHiddenTradingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout, cast to this type.
    return (ItemHiddenTradingInfoBinding)bind(component, view, R.layout.item_hidden_trading_info);
  }
}

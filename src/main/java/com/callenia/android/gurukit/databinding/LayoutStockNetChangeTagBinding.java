/*
 * Abstract binding for layout_stock_net_change_tag that exposes four child views as public final
 * fields: a LinearLayout llRoot and three TextViews named for the market tag, net change and stock
 * name. It binds no variables, so callers set text on these views directly after inflating or
 * binding. The static overloads without a component supply DataBindingUtil's default component and
 * delegate to the deprecated Object-typed forms, which pass the layout id to ViewDataBinding.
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

public abstract class LayoutStockNetChangeTagBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llRoot;

  @NonNull
  public final android.widget.TextView tvMarketTag;

  @NonNull
  public final android.widget.TextView tvNetChange;

  @NonNull
  public final android.widget.TextView tvStockName;

  /**
   * A subclass must pass views in this parameter order; the three TextViews share a type, so a
   * swap would compile and show the wrong text.
   */
  protected LayoutStockNetChangeTagBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llRoot, android.widget.TextView tvMarketTag, android.widget.TextView tvNetChange, android.widget.TextView tvStockName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.tvMarketTag = tvMarketTag;
    this.tvNetChange = tvNetChange;
    this.tvStockName = tvStockName;
  }

  @NonNull
  public static LayoutStockNetChangeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutStockNetChangeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStockNetChangeTagBinding>inflateInternal(inflater, R.layout.layout_stock_net_change_tag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStockNetChangeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutStockNetChangeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStockNetChangeTagBinding>inflateInternal(inflater, R.layout.layout_stock_net_change_tag, null, false, component);
  }

  public static LayoutStockNetChangeTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutStockNetChangeTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from layout_stock_net_change_tag; the cast assumes the binding
    // found is this class.
    return (LayoutStockNetChangeTagBinding)bind(component, view, R.layout.layout_stock_net_change_tag);
  }
}

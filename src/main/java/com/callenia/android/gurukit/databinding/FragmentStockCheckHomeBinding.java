/*
 * Exposes five views of the stock check home layout (a banner container, a check label, the
 * content column, a flexbox and a summary block) plus a handler variable of the fragment type. The
 * handler setter is abstract and is implemented by the concrete subclass, while getHandler returns
 * the last value set, or null. The static inflate and bind overloads without a component argument
 * supply the default component. They then defer to the deprecated variants, which call
 * ViewDataBinding with fragment_stock_check_home.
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

public abstract class FragmentStockCheckHomeBinding extends ViewDataBinding {
  @NonNull
  public final com.qmuiteam.qmui.layout.QMUIFrameLayout bannerContainer;

  @NonNull
  public final android.widget.TextView check;

  @NonNull
  public final android.widget.LinearLayout content;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout flexbox;

  @NonNull
  public final com.qmuiteam.qmui.layout.QMUILinearLayout summary;

  /**
   * Stays null until setHandler runs.
   */
  @Bindable
  protected com.callenia.android.gurukit.stockcheck.home.StockCheckHomeFragment mHandler;

  /**
   * Views come in already located; the parameter order here is the order the subclass must follow
   * when passing binding slots.
   */
  protected FragmentStockCheckHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.qmuiteam.qmui.layout.QMUIFrameLayout bannerContainer, android.widget.TextView check, android.widget.LinearLayout content, com.google.android.flexbox.FlexboxLayout flexbox, com.qmuiteam.qmui.layout.QMUILinearLayout summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.check = check;
    this.content = content;
    this.flexbox = flexbox;
    this.summary = summary;
  }

  public abstract void setHandler(@Nullable com.callenia.android.gurukit.stockcheck.home.StockCheckHomeFragment handler);

  @Nullable
  public com.callenia.android.gurukit.stockcheck.home.StockCheckHomeFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentStockCheckHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentStockCheckHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only if attachToRoot is true.
    return ViewDataBinding.<FragmentStockCheckHomeBinding>inflateInternal(inflater, R.layout.fragment_stock_check_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStockCheckHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentStockCheckHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root comes back unattached.
    return ViewDataBinding.<FragmentStockCheckHomeBinding>inflateInternal(inflater, R.layout.fragment_stock_check_home, null, false, component);
  }

  public static FragmentStockCheckHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStockCheckHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view of this layout, narrowed by a cast from the base type.
    return (FragmentStockCheckHomeBinding)bind(component, view, R.layout.fragment_stock_check_home);
  }
}

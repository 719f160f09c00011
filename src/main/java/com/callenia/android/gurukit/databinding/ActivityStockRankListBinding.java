/*
 * Exposes the stock rank list screen's root content layout and tool bar, and holds the two
 * variables the layout binds: a handler of the activity type and a view model. The setters are
 * abstract; the concrete subclass sets the matching dirty flag and requests a rebind. The getters
 * return whatever was set last, or null before that. The static inflate and bind overloads route
 * through the default binding component to a single ViewDataBinding call for
 * activity_stock_rank_list.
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

public abstract class ActivityStockRankListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llRoot;

  @NonNull
  public final com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar toolBar;

  /**
   * Used as the click target of the filter label; null until setHandler is called.
   */
  @Bindable
  protected com.callenia.android.gurukit.stockcheck.ranklist.StockRankListActivity mHandler;

  /**
   * Source of the selected-industry LiveData whose name is shown in the filter label.
   */
  @Bindable
  protected com.callenia.android.gurukit.stockcheck.ranklist.StockRankListViewModel mViewModel;

  /**
   * Views arrive already found; the subclass passes 1 for _localFieldCount because it observes one
   * LiveData.
   */
  protected ActivityStockRankListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llRoot, com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.toolBar = toolBar;
  }

  public abstract void setHandler(@Nullable com.callenia.android.gurukit.stockcheck.ranklist.StockRankListActivity handler);

  @Nullable
  public com.callenia.android.gurukit.stockcheck.ranklist.StockRankListActivity getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable com.callenia.android.gurukit.stockcheck.ranklist.StockRankListViewModel viewModel);

  @Nullable
  public com.callenia.android.gurukit.stockcheck.ranklist.StockRankListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStockRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityStockRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_stock_rank_list under root and attaches it only if attachToRoot is true.
    return ViewDataBinding.<ActivityStockRankListBinding>inflateInternal(inflater, R.layout.activity_stock_rank_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStockRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityStockRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root unattached, so the caller adds it to a
    // hierarchy.
    return ViewDataBinding.<ActivityStockRankListBinding>inflateInternal(inflater, R.layout.activity_stock_rank_list, null, false, component);
  }

  public static ActivityStockRankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityStockRankListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, casting the base result to
    // this type.
    return (ActivityStockRankListBinding)bind(component, view, R.layout.activity_stock_rank_list);
  }
}

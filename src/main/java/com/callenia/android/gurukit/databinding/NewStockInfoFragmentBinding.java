/*
 * Abstract binding for new_stock_info_fragment that exposes twelve child views as public final
 * fields and declares two bindable variables, a NewStockInfoFragment as handler and a
 * NewStockInfoViewModel. The views are two ProgressBars, a RecyclerView and nine TextViews grouped
 * under the tvStatusApply, tvStatusApplyDead and tvStatusListed names. Both setters are abstract
 * and left to a concrete subclass, while the getters only return the stored fields. The static
 * factories resolve the default DataBindingComponent and delegate to the deprecated Object-typed
 * forms, which give the layout id to ViewDataBinding.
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

public abstract class NewStockInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressGrade1;

  @NonNull
  public final android.widget.ProgressBar progressGrade2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcHiddenTrading;

  @NonNull
  public final android.widget.TextView tvStatusApply;

  @NonNull
  public final android.widget.TextView tvStatusApplyDate;

  @NonNull
  public final android.widget.TextView tvStatusApplyDead;

  @NonNull
  public final android.widget.TextView tvStatusApplyDeadDate;

  @NonNull
  public final android.widget.TextView tvStatusApplyDeadTitle;

  @NonNull
  public final android.widget.TextView tvStatusApplyTitle;

  @NonNull
  public final android.widget.TextView tvStatusListed;

  @NonNull
  public final android.widget.TextView tvStatusListedDate;

  @NonNull
  public final android.widget.TextView tvStatusListedTitle;

  @Bindable
  protected com.callenia.android.gurukit.newstock.detail.NewStockInfoFragment mHandler;

  @Bindable
  protected com.callenia.android.gurukit.newstock.detail.NewStockInfoViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of field name; nine are TextViews, so a subclass passing
   * them out of order would compile yet fill the wrong fields.
   */
  protected NewStockInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressGrade1, android.widget.ProgressBar progressGrade2, androidx.recyclerview.widget.RecyclerView rcHiddenTrading, android.widget.TextView tvStatusApply, android.widget.TextView tvStatusApplyDate, android.widget.TextView tvStatusApplyDead, android.widget.TextView tvStatusApplyDeadDate, android.widget.TextView tvStatusApplyDeadTitle, android.widget.TextView tvStatusApplyTitle, android.widget.TextView tvStatusListed, android.widget.TextView tvStatusListedDate, android.widget.TextView tvStatusListedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressGrade1 = progressGrade1;
    this.progressGrade2 = progressGrade2;
    this.rcHiddenTrading = rcHiddenTrading;
    this.tvStatusApply = tvStatusApply;
    this.tvStatusApplyDate = tvStatusApplyDate;
    this.tvStatusApplyDead = tvStatusApplyDead;
    this.tvStatusApplyDeadDate = tvStatusApplyDeadDate;
    this.tvStatusApplyDeadTitle = tvStatusApplyDeadTitle;
    this.tvStatusApplyTitle = tvStatusApplyTitle;
    this.tvStatusListed = tvStatusListed;
    this.tvStatusListedDate = tvStatusListedDate;
    this.tvStatusListedTitle = tvStatusListedTitle;
  }

  /**
   * Abstract, so the value reaches mHandler only through a concrete subclass; getHandler just
   * returns that field.
   */
  public abstract void setHandler(@Nullable com.callenia.android.gurukit.newstock.detail.NewStockInfoFragment handler);

  @Nullable
  public com.callenia.android.gurukit.newstock.detail.NewStockInfoFragment getHandler() {
    return mHandler;
  }

  /**
   * Same contract as setHandler, for mViewModel.
   */
  public abstract void setViewModel(@Nullable com.callenia.android.gurukit.newstock.detail.NewStockInfoViewModel viewModel);

  @Nullable
  public com.callenia.android.gurukit.newstock.detail.NewStockInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewStockInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the process-wide default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static NewStockInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewStockInfoFragmentBinding>inflateInternal(inflater, R.layout.new_stock_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewStockInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static NewStockInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and no attach, the view comes back with no parent, for the caller to attach or
    // return.
    return ViewDataBinding.<NewStockInfoFragmentBinding>inflateInternal(inflater, R.layout.new_stock_info_fragment, null, false, component);
  }

  public static NewStockInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NewStockInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps an already inflated view; the cast assumes it was inflated from
    // new_stock_info_fragment.
    return (NewStockInfoFragmentBinding)bind(component, view, R.layout.new_stock_info_fragment);
  }
}

/*
 * Abstract binding for the search-area layout. It exposes the search EditText, the root
 * ConstraintLayout and the cancel TextView as final fields, and holds a bindable showCancel value
 * whose setter is implemented by the subclass. The static inflate and bind overloads all lead to
 * inflateInternal or bind with R.layout.layout_search_area, and use DataBindingUtil's default
 * component when none is passed.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

public abstract class LayoutSearchAreaBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvCancel;

  /**
   * Null until set. The implementation's safeUnbox treats null as false, which hides tvCancel.
   */
  @Bindable
  protected Boolean mShowCancel;

  protected LayoutSearchAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ConstraintLayout layoutRoot, TextView tvCancel) {
    // _localFieldCount tells the base class how many observable slots to reserve; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutRoot = layoutRoot;
    this.tvCancel = tvCancel;
  }

  public abstract void setShowCancel(@Nullable Boolean showCancel);

  @Nullable
  public Boolean getShowCancel() {
    return mShowCancel;
  }

  @NonNull
  public static LayoutSearchAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchAreaBinding>inflateInternal(inflater, R.layout.layout_search_area, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is left unattached and has no parent layout parameters.
    return ViewDataBinding.<LayoutSearchAreaBinding>inflateInternal(inflater, R.layout.layout_search_area, null, false, component);
  }

  @NonNull
  public static LayoutSearchAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated layout_search_area; the result of the base
    // bind is cast to this type.
    return (LayoutSearchAreaBinding)bind(component, view, R.layout.layout_search_area);
  }
}

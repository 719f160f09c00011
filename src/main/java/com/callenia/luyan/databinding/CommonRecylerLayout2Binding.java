/*
 * Holds typed references to the views of a swipe-to-load list layout, including two nested
 * bindings for its refresh header and loading layout. It offers static factories that inflate or
 * bind the common_recyler_layout2 layout. It declares no bindable variables, so callers use it
 * only to reach views and nested bindings.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.callenia.luyan.R;
import com.callenia.luyan.view.CustomCompanyMessageView;

public abstract class CommonRecylerLayout2Binding extends ViewDataBinding {
  @NonNull
  public final CustomCompanyMessageView ccmvNull;

  /**
   * Binding of the included loading_layout, not a plain view; that layout's own views are reached
   * through it.
   */
  @NonNull
  public final LoadingLayoutBinding loadingView;

  @NonNull
  public final View swipeLoadMoreFooter;

  /**
   * Binding of the included refresh header layout, which the subclass keeps rebinding together
   * with this one.
   */
  @NonNull
  public final LayoutGoogleHookHeaderBinding swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvCompanyDesc;

  @NonNull
  public final TextView tvListNull;

  /**
   * Stores the views and nested bindings handed over by the subclass. _localFieldCount tells the
   * base class how many observable fields to track; the subclass passes 2, one for each nested
   * binding.
   */
  protected CommonRecylerLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCompanyMessageView ccmvNull, LoadingLayoutBinding loadingView, View swipeLoadMoreFooter,
      LayoutGoogleHookHeaderBinding swipeRefreshHeader, RecyclerView swipeTarget,
      SwipeToLoadLayout swipeToLoadLayout, TextView tvCompanyDesc, TextView tvListNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccmvNull = ccmvNull;
    this.loadingView = loadingView;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvCompanyDesc = tvCompanyDesc;
    this.tvListNull = tvListNull;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static CommonRecylerLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecylerLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonRecylerLayout2Binding>inflateInternal(inflater, R.layout.common_recyler_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRecylerLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecylerLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonRecylerLayout2Binding>inflateInternal(inflater, R.layout.common_recyler_layout2, null, false, component);
  }

  /**
   * Binds an existing view that is expected to be the root of common_recyler_layout2.
   */
  public static CommonRecylerLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRecylerLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    return (CommonRecylerLayout2Binding)bind(component, view, R.layout.common_recyler_layout2);
  }
}

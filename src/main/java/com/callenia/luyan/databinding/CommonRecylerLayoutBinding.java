/*
 * Exposes the views of common_recyler_layout: a RecyclerView inside a SwipeToLoadLayout, a
 * TextView, a CustomCompanyMessageView, and the included loading_layout held as a
 * LoadingLayoutBinding. The fields are final and set once by the constructor. The inflate and bind
 * overloads all reach the library with R.layout.common_recyler_layout, adding the default
 * component when the caller gives none.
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

/**
 * Views of common_recyler_layout: the refreshable list, its empty states and the included loading
 * view.
 */
public abstract class CommonRecylerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomCompanyMessageView ccmvNull;

  @NonNull
  public final LoadingLayoutBinding loadingView;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvListNull;

  /**
   * Takes the views in field-name order. loadingView is a binding, not a view, so the views of the
   * loading layout are reached through it.
   */
  protected CommonRecylerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCompanyMessageView ccmvNull, LoadingLayoutBinding loadingView, RecyclerView swipeTarget,
      SwipeToLoadLayout swipeToLoadLayout, TextView tvListNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccmvNull = ccmvNull;
    this.loadingView = loadingView;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvListNull = tvListNull;
  }

  @NonNull
  public static CommonRecylerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecylerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonRecylerLayoutBinding>inflateInternal(inflater, R.layout.common_recyler_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRecylerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecylerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonRecylerLayoutBinding>inflateInternal(inflater, R.layout.common_recyler_layout, null, false, component);
  }

  public static CommonRecylerLayoutBinding bind(@NonNull View view) {
    // For a tree already inflated from common_recyler_layout without a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRecylerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonRecylerLayoutBinding)bind(component, view, R.layout.common_recyler_layout);
  }
}

/*
 * Gives typed access to the StdToolBar of layout_toolbar_normal, with factories that inflate that
 * layout or bind a view already inflated from it. Each factory without a component argument
 * forwards with DataBindingUtil.getDefaultComponent(). The overloads that take a component pass
 * R.layout.layout_toolbar_normal to ViewDataBinding, which returns the concrete binding.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar;
import com.callenia.luyan.R;

/**
 * The standard toolbar included by the account and invitation screens.
 */
public abstract class LayoutToolbarNormalBinding extends ViewDataBinding {
  @NonNull
  public final StdToolBar toolBar;

  /**
   * Receives the toolbar the concrete binding mapped. toolBar is final and keeps that view.
   */
  protected LayoutToolbarNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StdToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  @NonNull
  public static LayoutToolbarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the toolbar layout is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarNormalBinding>inflateInternal(inflater, R.layout.layout_toolbar_normal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached toolbar layout that has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarNormalBinding>inflateInternal(inflater, R.layout.layout_toolbar_normal, null, false, component);
  }

  public static LayoutToolbarNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated layout_toolbar_normal.
    return (LayoutToolbarNormalBinding)bind(component, view, R.layout.layout_toolbar_normal);
  }
}

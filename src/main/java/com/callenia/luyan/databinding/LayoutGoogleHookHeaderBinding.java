/*
 * Gives typed access to the circular progress view of layout_google_hook_header, with static
 * factories that inflate the layout or bind an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The overloads that take a component are where the layout
 * id reaches ViewDataBinding.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.callenia.luyan.swipelayout.GoogleCircleProgressView;

/**
 * The pull-to-refresh header, with its circular progress view.
 */
public abstract class LayoutGoogleHookHeaderBinding extends ViewDataBinding {
  @NonNull
  public final GoogleCircleProgressView googleProgress;

  /**
   * The concrete binding passes the progress view it mapped. _localFieldCount is how many
   * observable fields that binding tracks.
   */
  protected LayoutGoogleHookHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GoogleCircleProgressView googleProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googleProgress = googleProgress;
  }

  @NonNull
  public static LayoutGoogleHookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the header is added to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGoogleHookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGoogleHookHeaderBinding>inflateInternal(inflater, R.layout.layout_google_hook_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGoogleHookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is given, so the caller must add the root to a view tree
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGoogleHookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGoogleHookHeaderBinding>inflateInternal(inflater, R.layout.layout_google_hook_header, null, false, component);
  }

  public static LayoutGoogleHookHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGoogleHookHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view was inflated from layout_google_hook_header; the cast then yields its binding.
    return (LayoutGoogleHookHeaderBinding)bind(component, view, R.layout.layout_google_hook_header);
  }
}

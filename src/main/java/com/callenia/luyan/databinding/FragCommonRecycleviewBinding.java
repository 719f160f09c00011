/*
 * Declares the typed handle to frag_common_recycleview: a root LinearLayout and one nested
 * binding, mainContainer, both set once in the constructor. Every inflate and bind overload passes
 * this layout id to ViewDataBinding, and the forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

public abstract class FragCommonRecycleviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CommonRecylerLayout2Binding mainContainer;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. The implementation passes 1, for its
   * single observed include.
   */
  protected FragCommonRecycleviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, CommonRecylerLayout2Binding mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static FragCommonRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragCommonRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component instead of the default one.
    return ViewDataBinding.<FragCommonRecycleviewBinding>inflateInternal(inflater, R.layout.frag_common_recycleview, root, attachToRoot, component);
  }

  @NonNull
  public static FragCommonRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragCommonRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragCommonRecycleviewBinding>inflateInternal(inflater, R.layout.frag_common_recycleview, null, false, component);
  }

  @NonNull
  public static FragCommonRecycleviewBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragCommonRecycleviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from frag_common_recycleview.
    return (FragCommonRecycleviewBinding)bind(component, view, R.layout.frag_common_recycleview);
  }
}

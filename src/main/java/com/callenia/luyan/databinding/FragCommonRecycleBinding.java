/*
 * Declares the typed handle to the frag_common_recycle layout: a root LinearLayout plus the nested
 * toolbar and recycler bindings, all set once in the constructor. Every static inflate and bind
 * overload ends in ViewDataBinding with that layout id. They differ only in parent, attach flag
 * and component, and the forms without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragCommonRecycleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CommonRecylerLayoutBinding recyclerViewLayout;

  @NonNull
  public final ToolbarV2Binding toolBarLayout;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding and sets how many observed fields the
   * subclass tracks.
   */
  protected FragCommonRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, CommonRecylerLayoutBinding recyclerViewLayout,
      ToolbarV2Binding toolBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.recyclerViewLayout = recyclerViewLayout;
    this.toolBarLayout = toolBarLayout;
  }

  @NonNull
  public static FragCommonRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragCommonRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component instead of the default one.
    return ViewDataBinding.<FragCommonRecycleBinding>inflateInternal(inflater, R.layout.frag_common_recycle, root, attachToRoot, component);
  }

  @NonNull
  public static FragCommonRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragCommonRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the new tree anywhere.
    return ViewDataBinding.<FragCommonRecycleBinding>inflateInternal(inflater, R.layout.frag_common_recycle, null, false, component);
  }

  @NonNull
  public static FragCommonRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragCommonRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from frag_common_recycle.
    return (FragCommonRecycleBinding)bind(component, view, R.layout.frag_common_recycle);
  }
}

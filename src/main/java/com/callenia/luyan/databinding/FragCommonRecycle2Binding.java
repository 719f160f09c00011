/*
 * Declares a screen shell made of a root LinearLayout, a toolbar container and two embedded
 * layouts exposed as nested bindings: a toolbar and a recycler section. It has no bindable
 * variables, so a caller works through these fields and the child bindings directly. The static
 * helpers inflate frag_common_recycle2 or bind an existing view. Each inflate overload routes to
 * ViewDataBinding.inflateInternal.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

public abstract class FragCommonRecycle2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * This is a nested binding for the included recycler layout, so the list views sit one level
   * down, inside this object.
   */
  @NonNull
  public final CommonRecylerLayoutBinding recyclerViewLayout;

  /**
   * This is a nested binding for the included toolbar; its own variables are set on this object,
   * not on the screen binding.
   */
  @NonNull
  public final ToolbarV2Binding toolBarLayout;

  /**
   * This is a plain FrameLayout next to the included toolbar; this binding puts nothing into it.
   */
  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * The subclass passes the two nested bindings it builds for the includes together with the two
   * container views; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragCommonRecycle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, CommonRecylerLayoutBinding recyclerViewLayout,
      ToolbarV2Binding toolBarLayout, FrameLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.recyclerViewLayout = recyclerViewLayout;
    this.toolBarLayout = toolBarLayout;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static FragCommonRecycle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, then delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCommonRecycle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragCommonRecycle2Binding>inflateInternal(inflater, R.layout.frag_common_recycle2, root, attachToRoot, component);
  }

  @NonNull
  public static FragCommonRecycle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCommonRecycle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving the caller to add the returned root to a
    // container.
    return ViewDataBinding.<FragCommonRecycle2Binding>inflateInternal(inflater, R.layout.frag_common_recycle2, null, false, component);
  }

  public static FragCommonRecycle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragCommonRecycle2Binding bind(@NonNull View view, @Nullable Object component) {
    // The library selects the binding class by this layout id, so the cast holds only for views
    // inflated from this layout.
    return (FragCommonRecycle2Binding)bind(component, view, R.layout.frag_common_recycle2);
  }
}

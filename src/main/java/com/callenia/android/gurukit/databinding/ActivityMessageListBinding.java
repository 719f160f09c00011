/*
 * Declares the binding type for activity_message_list, with a RecyclerView, the pull-to-refresh
 * layout around it, and a toolbar. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the overloads
 * without a component use DataBindingUtil's default one. The subclass finds the three views and
 * passes them in through the protected constructor.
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

public abstract class ActivityMessageListBinding extends ViewDataBinding {
  /**
   * The list, which the subclass takes from slot 3.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView swipeTarget;

  /**
   * The pull-to-refresh container, taken from slot 2.
   */
  @NonNull
  public final com.callenia.android.guruuicomponent.pulltorefresh.GlhPullToRefreshLayout swipeToLoadLayout;

  /**
   * The toolbar, taken from slot 1.
   */
  @NonNull
  public final com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar toolbar;

  /**
   * The views arrive in name order: swipeTarget, swipeToLoadLayout, toolbar. This is the reverse
   * of their slot order in the subclass.
   */
  protected ActivityMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView swipeTarget, com.callenia.android.guruuicomponent.pulltorefresh.GlhPullToRefreshLayout swipeToLoadLayout, com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. The binding's root is still
    // the inflated layout.
    return ViewDataBinding.<ActivityMessageListBinding>inflateInternal(inflater, R.layout.activity_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // A parent-less inflate, for callers that attach the root view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach are what the one-argument form expects.
    return ViewDataBinding.<ActivityMessageListBinding>inflateInternal(inflater, R.layout.activity_message_list, null, false, component);
  }

  public static ActivityMessageListBinding bind(@NonNull View view) {
    // For a view already inflated from activity_message_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is produced, so a view from another layout does not
    // match this cast.
    return (ActivityMessageListBinding)bind(component, view, R.layout.activity_message_list);
  }
}

/*
 * Declares the binding type for activity_message_center, exposing a header ConstraintLayout, a
 * line view, a pull-to-refresh layout, a RecyclerView and a toolbar. The static inflate overloads
 * route through ViewDataBinding.inflateInternal with this layout id, and the bind overloads route
 * through ViewDataBinding.bind. When no component is passed, DataBindingUtil's default component
 * is used. The concrete subclass locates the five views and passes them to the protected
 * constructor.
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

public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
  /**
   * The header container, found in slot 2 of the subclass's bindings array.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final android.view.View lineView;

  /**
   * A pull-to-refresh container, found in slot 4.
   */
  @NonNull
  public final com.callenia.android.guruuicomponent.pulltorefresh.GlhPullToRefreshLayout ptrView;

  /**
   * The list, found in slot 5 and passed fourth to the constructor.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar toolbar;

  /**
   * The parameters come in name order, not in the slot order the subclass uses, so each argument
   * must be matched by type and name.
   */
  protected ActivityMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clHeader, android.view.View lineView, com.callenia.android.guruuicomponent.pulltorefresh.GlhPullToRefreshLayout ptrView, androidx.recyclerview.widget.RecyclerView recyclerView, com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.lineView = lineView;
    this.ptrView = ptrView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaves the attachment choice to the caller and uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root. Either way, the returned binding's
    // root is the inflated layout.
    return ViewDataBinding.<ActivityMessageCenterBinding>inflateInternal(inflater, R.layout.activity_message_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not taken from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false attach, the same as the single-argument inflate.
    return ViewDataBinding.<ActivityMessageCenterBinding>inflateInternal(inflater, R.layout.activity_message_center, null, false, component);
  }

  public static ActivityMessageCenterBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_message_center, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding that is built, so the view has to come from this layout.
    return (ActivityMessageCenterBinding)bind(component, view, R.layout.activity_message_center);
  }
}

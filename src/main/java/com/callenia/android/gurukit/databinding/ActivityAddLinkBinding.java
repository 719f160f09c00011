/*
 * Gives typed access to the activity_add_link layout's two text fields and its toolbar. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and the shorter
 * ones fill in DataBindingUtil's default component. bind wraps a view that is already inflated
 * from the layout. The class is abstract, so the object returned is a subclass for this layout
 * that the data binding library supplies.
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

public abstract class ActivityAddLinkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText content;

  @NonNull
  public final android.widget.EditText link;

  @NonNull
  public final com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar toolBar;

  /**
   * The subclass passes in the views it found in the inflated layout, and each one is stored once
   * in a final field.
   */
  protected ActivityAddLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText content, android.widget.EditText link, com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.link = link;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<ActivityAddLinkBinding>inflateInternal(inflater, R.layout.activity_add_link, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view gets no layout params from one and stays detached until the caller
    // adds it.
    return ViewDataBinding.<ActivityAddLinkBinding>inflateInternal(inflater, R.layout.activity_add_link, null, false, component);
  }

  public static ActivityAddLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_add_link layout, since the binding is looked up by
    // that layout id before the cast.
    return (ActivityAddLinkBinding)bind(component, view, R.layout.activity_add_link);
  }
}

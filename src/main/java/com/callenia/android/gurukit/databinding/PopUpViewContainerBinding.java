/*
 * Holds the views and variables of the pop-up container layout: a FrameLayout for content and left
 * and right ImageView buttons as public fields, plus a handler and a view model. Subclasses
 * implement the setters. Every static inflate and bind method goes to the data binding library
 * with R.layout.pop_up_view_container, which creates the concrete binding and casts it to this
 * type.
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

public abstract class PopUpViewContainerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flViewContainer;

  @NonNull
  public final android.widget.ImageView ivLeftButton;

  @NonNull
  public final android.widget.ImageView ivRightButton;

  /**
   * Read through getHandler; the subclass setter writes it and schedules a rebind, so assigning
   * the field directly would not rewire the buttons.
   */
  @Bindable
  protected com.callenia.android.gurukit.popup.PopUpViewContainer mHandler;

  @Bindable
  protected com.callenia.android.gurukit.popup.PopUpViewModel mViewModel;

  /**
   * _localFieldCount is how many observable objects the subclass watches; the view arguments are
   * stored as given, with no null check.
   */
  protected PopUpViewContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flViewContainer, android.widget.ImageView ivLeftButton, android.widget.ImageView ivRightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flViewContainer = flViewContainer;
    this.ivLeftButton = ivLeftButton;
    this.ivRightButton = ivRightButton;
  }

  public abstract void setHandler(@Nullable com.callenia.android.gurukit.popup.PopUpViewContainer handler);

  @Nullable
  public com.callenia.android.gurukit.popup.PopUpViewContainer getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable com.callenia.android.gurukit.popup.PopUpViewModel viewModel);

  @Nullable
  public com.callenia.android.gurukit.popup.PopUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PopUpViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which stays null unless one was set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopUpViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopUpViewContainerBinding>inflateInternal(inflater, R.layout.pop_up_view_container, root, attachToRoot, component);
  }

  @NonNull
  public static PopUpViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopUpViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params apply and the
    // caller must add the root view itself.
    return ViewDataBinding.<PopUpViewContainerBinding>inflateInternal(inflater, R.layout.pop_up_view_container, null, false, component);
  }

  public static PopUpViewContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopUpViewContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from pop_up_view_container, because the library picks the concrete
    // binding by that layout id before the cast.
    return (PopUpViewContainerBinding)bind(component, view, R.layout.pop_up_view_container);
  }
}

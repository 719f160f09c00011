/*
 * Exposes the views of the activity_abandon_account layout as public final fields and declares two
 * layout variables, an AbandonAccountActivity handler and an AbandonAccountViewModel. A subclass
 * fills the fields through the protected constructor and implements both setters. The getters only
 * return the stored values, which are null until set. The static inflate and bind methods build or
 * attach the binding for activity_abandon_account, and the overloads without a component use
 * DataBindingUtil's default.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.callenia.luyan.mine.abandonaccount.AbandonAccountActivity;
import com.callenia.luyan.mine.abandonaccount.AbandonAccountViewModel;

public abstract class ActivityAbandonAccountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView textView32;

  /**
   * A binding of the included toolbar layout, not a plain view; its views are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutToolbarNormalBinding toolBarLayout;

  @Bindable
  protected AbandonAccountActivity mHandler;

  @Bindable
  protected AbandonAccountViewModel mViewModel;

  /**
   * The views arrive already found and cast and are stored as given; _localFieldCount goes to
   * ViewDataBinding to size its tracking of observed fields.
   */
  protected ActivityAbandonAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContentContainer, Space space2, TextView textView32,
      LayoutToolbarNormalBinding toolBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContentContainer = flContentContainer;
    this.space2 = space2;
    this.textView32 = textView32;
    this.toolBarLayout = toolBarLayout;
  }

  /**
   * Abstract so the subclass can store the value and mark the binding for rebinding in one place.
   */
  public abstract void setHandler(@Nullable AbandonAccountActivity handler);

  @Nullable
  public AbandonAccountActivity getHandler() {
    return mHandler;
  }

  /**
   * The view model may be null, in which case getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable AbandonAccountViewModel viewModel);

  @Nullable
  public AbandonAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAbandonAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbandonAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only helps form the
    // layout parameters.
    return ViewDataBinding.<ActivityAbandonAccountBinding>inflateInternal(inflater, R.layout.activity_abandon_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAbandonAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbandonAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityAbandonAccountBinding>inflateInternal(inflater, R.layout.activity_abandon_account, null, false, component);
  }

  public static ActivityAbandonAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAbandonAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; the cast relies on the view
    // having come from activity_abandon_account.
    return (ActivityAbandonAccountBinding)bind(component, view, R.layout.activity_abandon_account);
  }
}

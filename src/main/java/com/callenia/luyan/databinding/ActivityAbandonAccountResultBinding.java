/*
 * Declares the typed binding for activity_abandon_account_result. It holds the icon ImageView and
 * the included toolbar binding, plus three bindable inputs (isSuccess, message and handler) whose
 * setters a subclass supplies. Static inflate and bind methods create an instance for that layout
 * or attach one to an existing view. The shorter overloads pass DataBindingUtil's default
 * component to the longer ones.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.callenia.luyan.mine.abandonaccount.AbandonAccountResultActivity;

public abstract class ActivityAbandonAccountResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LayoutToolbarNormalBinding toolBarLayout;

  @Bindable
  protected Boolean mIsSuccess;

  @Bindable
  protected String mMessage;

  @Bindable
  protected AbandonAccountResultActivity mHandler;

  protected ActivityAbandonAccountResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, LayoutToolbarNormalBinding toolBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.toolBarLayout = toolBarLayout;
  }

  /**
   * ActivityAbandonAccountResultBindingImpl implements this by storing the value, marking a dirty
   * bit and requesting a rebind.
   */
  public abstract void setIsSuccess(@Nullable Boolean isSuccess);

  @Nullable
  public Boolean getIsSuccess() {
    return mIsSuccess;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setHandler(@Nullable AbandonAccountResultActivity Handler);

  @Nullable
  public AbandonAccountResultActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAbandonAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated tree is not added to root, which still supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbandonAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAbandonAccountResultBinding>inflateInternal(inflater, R.layout.activity_abandon_account_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAbandonAccountResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbandonAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the root view is built without layout params from a container.
    return ViewDataBinding.<ActivityAbandonAccountResultBinding>inflateInternal(inflater, R.layout.activity_abandon_account_result, null, false, component);
  }

  public static ActivityAbandonAccountResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAbandonAccountResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast assumes the view is the root of an
    // activity_abandon_account_result layout.
    return (ActivityAbandonAccountResultBinding)bind(component, view, R.layout.activity_abandon_account_result);
  }
}

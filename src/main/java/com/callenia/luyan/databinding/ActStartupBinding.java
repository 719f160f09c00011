/*
 * Exposes the three views of the act_startup layout as public final fields and keeps a
 * SplashActivity as the layout's handler variable. A subclass supplies the views through the
 * protected constructor and implements setHandler, which stores mHandler; getHandler only reads it
 * back. The static inflate and bind methods create or attach the binding for act_startup, and the
 * overloads without a component fall back to DataBindingUtil's default.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.callenia.luyan.main.SplashActivity;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public abstract class ActStartupBinding extends ViewDataBinding {
  @NonNull
  public final QMUIFrameLayout adDetailLayout;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvJump;

  @Bindable
  protected SplashActivity mHandler;

  protected ActStartupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIFrameLayout adDetailLayout, ImageView ivAd, TextView tvJump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adDetailLayout = adDetailLayout;
    this.ivAd = ivAd;
    this.tvJump = tvJump;
  }

  /**
   * Abstract so the subclass can both store the value and mark itself for rebinding; null is
   * accepted.
   */
  public abstract void setHandler(@Nullable SplashActivity handler);

  @Nullable
  public SplashActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; root may be null.
    return ViewDataBinding.<ActStartupBinding>inflateInternal(inflater, R.layout.act_startup, root, attachToRoot, component);
  }

  @NonNull
  public static ActStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActStartupBinding>inflateInternal(inflater, R.layout.act_startup, null, false, component);
  }

  public static ActStartupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActStartupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from act_startup; the layout id selects the binding
    // to build.
    return (ActStartupBinding)bind(component, view, R.layout.act_startup);
  }
}

/*
 * Base type for the select-identity screen's binding, holding its two choice TextViews and the
 * nested toolbar binding. The inflate overloads all end in inflateInternal with the
 * activity_select_identity layout. bind attaches to a view already inflated from that layout. The
 * forms without a component argument use DataBindingUtil's default component.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

/**
 * Views of activity_select_identity: the included toolbar and the two identity choices.
 */
public abstract class ActivitySelectIdentityBinding extends ViewDataBinding {
  @NonNull
  public final TextView investmentOrgLayout;

  @NonNull
  public final TextView listedCompanyLayout;

  /**
   * The included toolbar_v2 layout, exposed as its own binding rather than as a view.
   */
  @NonNull
  public final ToolbarV2Binding toolBarLayout;

  protected ActivitySelectIdentityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView investmentOrgLayout, TextView listedCompanyLayout,
      ToolbarV2Binding toolBarLayout) {
    // _localFieldCount tells the base class how many observed fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.investmentOrgLayout = investmentOrgLayout;
    this.listedCompanyLayout = listedCompanyLayout;
    this.toolBarLayout = toolBarLayout;
  }

  @NonNull
  public static ActivitySelectIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectIdentityBinding>inflateInternal(inflater, R.layout.activity_select_identity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivitySelectIdentityBinding>inflateInternal(inflater, R.layout.activity_select_identity, null, false, component);
  }

  public static ActivitySelectIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build, which is why the result can be cast
    // to this type.
    return (ActivitySelectIdentityBinding)bind(component, view, R.layout.activity_select_identity);
  }
}

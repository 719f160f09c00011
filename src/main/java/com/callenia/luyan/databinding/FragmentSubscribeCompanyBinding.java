/*
 * Gives typed access to the views of the fragment_subscribe_company layout: an indexed company
 * list, a no-data panel, a not-logged-in panel with a login text, and a toolbar container that
 * holds an included toolbar binding. Callers get an instance through the static inflate or bind
 * methods, which route through ViewDataBinding with the layout id. The concrete subclass then
 * passes the located views to the protected constructor. The view fields are final, so they are
 * fixed once the binding exists.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

import me.yokeyword.indexablerv.IndexableLayout;

public abstract class FragmentSubscribeCompanyBinding extends ViewDataBinding {
  @NonNull
  public final IndexableLayout ilCompanyList;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llNoLogin;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * This is the binding of the included toolbar layout, not a view, so its own views are reached
   * through it, and it is rebound along with this binding.
   */
  @NonNull
  public final ToolbarV2Binding toolBarLayout;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView tvLogin;

  protected FragmentSubscribeCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexableLayout ilCompanyList, ImageView ivNoData, LinearLayout llNoLogin,
      RelativeLayout rlNoData, ToolbarV2Binding toolBarLayout, FrameLayout toolbarContainer,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ilCompanyList = ilCompanyList;
    this.ivNoData = ivNoData;
    this.llNoLogin = llNoLogin;
    this.rlNoData = rlNoData;
    this.toolBarLayout = toolBarLayout;
    this.toolbarContainer = toolbarContainer;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static FragmentSubscribeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil; as with LayoutInflater, attachToRoot only
    // matters when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscribeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscribeCompanyBinding>inflateInternal(inflater, R.layout.fragment_subscribe_company, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscribeCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscribeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container and stays
    // detached.
    return ViewDataBinding.<FragmentSubscribeCompanyBinding>inflateInternal(inflater, R.layout.fragment_subscribe_company, null, false, component);
  }

  public static FragmentSubscribeCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscribeCompanyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from fragment_subscribe_company; the layout id lets the
    // library pick the matching binding class before the cast.
    return (FragmentSubscribeCompanyBinding)bind(component, view, R.layout.fragment_subscribe_company);
  }
}

/*
 * Declares the binding for fragment_auth_status: the included toolbar's own binding, plus two
 * bindable variables, an AuthResultFragment handler and a RealNameValidateRsp model. Both setters
 * are abstract and are implemented by FragmentAuthStatusBindingImpl, which marks each variable
 * dirty and schedules a rebind; the getters return the stored fields. The static inflate and bind
 * forms all resolve to the fragment_auth_status layout, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.callenia.luyan.network.model.user.RealNameValidateRsp;
import com.callenia.luyan.renzheng.AuthResultFragment;

/**
 * The real-name result page. Everything but the toolbar is bound from dataModel; the again button
 * calls handler.authAgain().
 */
public abstract class FragmentAuthStatusBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar_v2 layout, so the toolbar's views are reached through this
   * object rather than as direct fields.
   */
  @NonNull
  public final ToolbarV2Binding toolBarLayout;

  /**
   * Read when the again view is clicked, not while views are bound, so it can be set before or
   * after dataModel.
   */
  @Bindable
  protected AuthResultFragment mHandler;

  @Bindable
  protected RealNameValidateRsp mDataModel;

  protected FragmentAuthStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarV2Binding toolBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBarLayout = toolBarLayout;
  }

  public abstract void setHandler(@Nullable AuthResultFragment handler);

  @Nullable
  public AuthResultFragment getHandler() {
    return mHandler;
  }

  /**
   * A null model still triggers a rebind, and the binding adapters then receive null status,
   * identity and name card.
   */
  public abstract void setDataModel(@Nullable RealNameValidateRsp dataModel);

  @Nullable
  public RealNameValidateRsp getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static FragmentAuthStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthStatusBinding>inflateInternal(inflater, R.layout.fragment_auth_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentAuthStatusBinding>inflateInternal(inflater, R.layout.fragment_auth_status, null, false, component);
  }

  public static FragmentAuthStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts that view was inflated from fragment_auth_status.
    return (FragmentAuthStatusBinding)bind(component, view, R.layout.fragment_auth_status);
  }
}

/*
 * Declares the binding surface for the item_published_execusive layout: one name text view and two
 * bindable variables, an ExecutiveHolder handler and an Executive data model. Subclasses implement
 * the two abstract setters, and the getters return the protected fields. The inflate and bind
 * factories pass this layout's resource id to ViewDataBinding. The overloads without a component
 * use DataBindingUtil's default one.
 */
package com.callenia.android.gurukit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.android.gurukit.R;
import com.callenia.android.gurukit.newstock.publisheddata.viewholders.ExecutiveHolder;
import com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel;

public abstract class ItemPublishedExecusiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Both variables stay null until their setters run, so either getter may return null.
   */
  @Bindable
  protected ExecutiveHolder mHandler;

  @Bindable
  protected NewStockPublishedDataModel.Executive mDataModel;

  protected ItemPublishedExecusiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setHandler(@Nullable ExecutiveHolder handler);

  public ExecutiveHolder getHandler() {
    return mHandler;
  }

  public abstract void setDataModel(@Nullable NewStockPublishedDataModel.Executive dataModel);

  public NewStockPublishedDataModel.Executive getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static ItemPublishedExecusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishedExecusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and casts its binding to this type; the view joins root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemPublishedExecusiveBinding>inflateInternal(inflater, R.layout.item_published_execusive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPublishedExecusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishedExecusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent, so nothing is added and the caller places the root
    // itself.
    return ViewDataBinding.<ItemPublishedExecusiveBinding>inflateInternal(inflater, R.layout.item_published_execusive, null, false, component);
  }

  @NonNull
  public static ItemPublishedExecusiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishedExecusiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding for a view inflated from item_published_execusive; the cast assumes that
    // layout.
    return (ItemPublishedExecusiveBinding)bind(component, view, R.layout.item_published_execusive);
  }
}

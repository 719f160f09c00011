/*
 * Declares the binding surface for the item_published_name_link layout. It exposes no child views,
 * only five bindable variables: a LinkedNameHolder handler, a name, a link, a Double ratio and a
 * Long date. Subclasses implement the abstract setters, and the getters return the protected
 * fields. Static factories inflate or bind the layout through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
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
import com.callenia.android.gurukit.newstock.publisheddata.viewholders.LinkedNameHolder;

public abstract class ItemPublishedNameLinkBinding extends ViewDataBinding {
  @Bindable
  protected LinkedNameHolder mHandler;

  @Bindable
  protected String mName;

  @Bindable
  protected String mLink;

  /**
   * Ratio and date are boxed, so each may be null as well as zero.
   */
  @Bindable
  protected Double mRatio;

  @Bindable
  protected Long mDate;

  /**
   * There are no view arguments, matching the lack of view fields; only the root and the local
   * field count go to ViewDataBinding.
   */
  protected ItemPublishedNameLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable LinkedNameHolder handler);

  public LinkedNameHolder getHandler() {
    return mHandler;
  }

  public abstract void setName(@Nullable String name);

  public String getName() {
    return mName;
  }

  public abstract void setLink(@Nullable String link);

  public String getLink() {
    return mLink;
  }

  public abstract void setRatio(@Nullable Double ratio);

  public Double getRatio() {
    return mRatio;
  }

  public abstract void setDate(@Nullable Long date);

  public Long getDate() {
    return mDate;
  }

  @NonNull
  public static ItemPublishedNameLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishedNameLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and casts its binding to this type; attachToRoot follows LayoutInflater.
    return ViewDataBinding.<ItemPublishedNameLinkBinding>inflateInternal(inflater, R.layout.item_published_name_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPublishedNameLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishedNameLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached for the caller to place.
    return ViewDataBinding.<ItemPublishedNameLinkBinding>inflateInternal(inflater, R.layout.item_published_name_link, null, false, component);
  }

  @NonNull
  public static ItemPublishedNameLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishedNameLinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_published_name_link.
    return (ItemPublishedNameLinkBinding)bind(component, view, R.layout.item_published_name_link);
  }
}

/*
 * Declares the binding surface for the item_published_data_category layout: a top Space, two text
 * views and four bindable variables (showTopSpace, title, link and a CategoryItemHolder handler).
 * Setters are abstract, so an implementing subclass decides how each change is bound, while
 * getters return the protected fields. Every static inflate and bind factory ends in
 * ViewDataBinding with this layout's resource id. The short forms fill in DataBindingUtil's
 * default component.
 */
package com.callenia.android.gurukit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.android.gurukit.R;
import com.callenia.android.gurukit.newstock.publisheddata.viewholders.CategoryItemHolder;

public abstract class ItemPublishedDataCategoryBinding extends ViewDataBinding {
  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView7;

  /**
   * A boxed Boolean, so null is a possible state distinct from false.
   */
  @Bindable
  protected Boolean mShowTopSpace;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mLink;

  @Bindable
  protected CategoryItemHolder mHandler;

  /**
   * Views arrive in the order spaceTop, textView7, textView77, which differs from the field order.
   * Callers pass them by position and must keep to this order.
   */
  protected ItemPublishedDataCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space spaceTop, TextView textView7, TextView textView77) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spaceTop = spaceTop;
    this.textView77 = textView77;
    this.textView7 = textView7;
  }

  public abstract void setShowTopSpace(@Nullable Boolean showTopSpace);

  public Boolean getShowTopSpace() {
    return mShowTopSpace;
  }

  public abstract void setTitle(@Nullable String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setLink(@Nullable String link);

  public String getLink() {
    return mLink;
  }

  public abstract void setHandler(@Nullable CategoryItemHolder handler);

  public CategoryItemHolder getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemPublishedDataCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishedDataCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type. attachToRoot
    // follows LayoutInflater: the view is added to root only when it is true.
    return ViewDataBinding.<ItemPublishedDataCategoryBinding>inflateInternal(inflater, R.layout.item_published_data_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPublishedDataCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishedDataCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is built detached, and its root layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<ItemPublishedDataCategoryBinding>inflateInternal(inflater, R.layout.item_published_data_category, null, false, component);
  }

  @NonNull
  public static ItemPublishedDataCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishedDataCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // came from item_published_data_category.
    return (ItemPublishedDataCategoryBinding)bind(component, view, R.layout.item_published_data_category);
  }
}

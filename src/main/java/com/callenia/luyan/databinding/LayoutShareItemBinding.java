/*
 * Gives typed access to one share-target item in layout_share_item: its icon, its title and
 * llShare, the item's own view. The static inflate and bind factories fill in
 * DataBindingUtil.getDefaultComponent() when no component is given. Otherwise they hand
 * layout_share_item to ViewDataBinding, so each factory returns the binding of an inflated item.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

/**
 * One share target: its icon and title inside the item view llShare.
 */
public abstract class LayoutShareItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShareImg;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * The concrete binding passes the icon, the item view and the title. The fields are final and
   * keep those views.
   */
  protected LayoutShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShareImg, LinearLayout llShare, TextView tvShareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShareImg = ivShareImg;
    this.llShare = llShare;
    this.tvShareTitle = tvShareTitle;
  }

  @NonNull
  public static LayoutShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false applies that parent's layout params to the item
    // root without adding it. Passing true adds the item to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareItemBinding>inflateInternal(inflater, R.layout.layout_share_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root comes back detached with no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShareItemBinding>inflateInternal(inflater, R.layout.layout_share_item, null, false, component);
  }

  public static LayoutShareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated layout_share_item.
    return (LayoutShareItemBinding)bind(component, view, R.layout.layout_share_item);
  }
}

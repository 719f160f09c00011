/*
 * Holds typed references to the seven views of the item_search_item layout: an avatar that uses
 * the app's own CircleImageView, a checkbox image, three title texts, a subscribe text and a
 * subtitle container. A concrete subclass locates the views and passes them to the protected
 * constructor. Callers create or attach an instance through the static inflate and bind methods,
 * which name the layout by its id.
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
import com.callenia.luyan.util.CircleImageView;

public abstract class ItemSearchItemBinding extends ViewDataBinding {
  /**
   * This comes from com.callenia.luyan.util, not from the de.hdodenhof circle image class used by
   * the company row binding.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView primaryTitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final LinearLayout subtitleContainer;

  @NonNull
  public final TextView title;

  protected ItemSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ImageView checkbox, TextView primaryTitle, TextView subTitle,
      TextView subscribe, LinearLayout subtitleContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.checkbox = checkbox;
    this.primaryTitle = primaryTitle;
    this.subTitle = subTitle;
    this.subscribe = subscribe;
    this.subtitleContainer = subtitleContainer;
    this.title = title;
  }

  @NonNull
  public static ItemSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot decides whether the row is added to it
    // right away.
    return ViewDataBinding.<ItemSearchItemBinding>inflateInternal(inflater, R.layout.item_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets default layout params and stays detached.
    return ViewDataBinding.<ItemSearchItemBinding>inflateInternal(inflater, R.layout.item_search_item, null, false, component);
  }

  public static ItemSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_search_item; the layout id picks the binding class before the
    // cast.
    return (ItemSearchItemBinding)bind(component, view, R.layout.item_search_item);
  }
}

/*
 * Abstract binding for message_top_list_item: it exposes three child views, the CheckedTextView
 * ctvFocus, the cover ImageView and the content TextView, plus one bindable variable, an
 * InteractionMessageModel. The concrete class fills the nick, the formatted timestamp and the
 * follow state of ctvFocus from that model whenever it rebinds; the cover image and content text
 * are not bound and must be set by the caller. The static overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated Object-typed ones.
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

public abstract class MessageTopListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckedTextView ctvFocus;

  @NonNull
  public final android.widget.ImageView ivArticleCover;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * Last model given to setDataModel; null is allowed, leaving the nick and time views with no
   * text and ctvFocus hidden.
   */
  @Bindable
  protected com.callenia.android.gurunetwork.webapi.model.InteractionMessageModel mDataModel;

  protected MessageTopListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckedTextView ctvFocus, android.widget.ImageView ivArticleCover, android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvFocus = ctvFocus;
    this.ivArticleCover = ivArticleCover;
    this.tvContent = tvContent;
  }

  /**
   * Changes inside the model are not observed, since the subclass watches no fields; call this
   * again to refresh the views.
   */
  public abstract void setDataModel(@Nullable com.callenia.android.gurunetwork.webapi.model.InteractionMessageModel dataModel);

  @Nullable
  public com.callenia.android.gurunetwork.webapi.model.InteractionMessageModel getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static MessageTopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MessageTopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageTopListItemBinding>inflateInternal(inflater, R.layout.message_top_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessageTopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MessageTopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageTopListItemBinding>inflateInternal(inflater, R.layout.message_top_list_item, null, false, component);
  }

  public static MessageTopListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MessageTopListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageTopListItemBinding)bind(component, view, R.layout.message_top_list_item);
  }
}

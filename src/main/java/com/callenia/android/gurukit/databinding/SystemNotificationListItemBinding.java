/*
 * Holds the views of the system notification list row and the SystemMessageModel shown in it, on
 * top of the library's ViewDataBinding. Callers get an instance only through the static inflate
 * and bind factories. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.system_notification_list_item. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take a component.
 * After that, setDataModel hands the row its model, and getDataModel reads the mDataModel field
 * back.
 */
package com.callenia.android.gurukit.databinding;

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

import com.callenia.android.gurukit.R;
import com.callenia.android.gurunetwork.webapi.model.SystemMessageModel;

/**
 * Abstract because setDataModel has no body here, so the object the factories return is a concrete
 * subclass that the data binding library picks for this layout.
 */
public abstract class SystemNotificationListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Starts null, and nothing in this class assigns it, so getDataModel returns null until a
   * subclass stores a model.
   */
  @Bindable
  protected SystemMessageModel mDataModel;

  /**
   * The view references arrive already resolved from the inflated layout, and _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected SystemNotificationListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic, ImageView ivRight, TextView tvContent, TextView tvTime,
      TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.ivRight = ivRight;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  public abstract void setDataModel(@Nullable SystemMessageModel dataModel);

  @Nullable
  public SystemMessageModel getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static SystemNotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called, so
    // passing it here is the usual case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SystemNotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated row and, when attachToRoot is true, becomes
    // its parent as well.
    return ViewDataBinding.<SystemNotificationListItemBinding>inflateInternal(inflater, R.layout.system_notification_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SystemNotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SystemNotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout parameters and stays detached.
    return ViewDataBinding.<SystemNotificationListItemBinding>inflateInternal(inflater, R.layout.system_notification_list_item, null, false, component);
  }

  @NonNull
  public static SystemNotificationListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SystemNotificationListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (SystemNotificationListItemBinding)bind(component, view, R.layout.system_notification_list_item);
  }
}

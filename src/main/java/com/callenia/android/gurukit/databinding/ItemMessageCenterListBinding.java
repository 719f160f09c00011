/*
 * Gives typed access to item_message_center_list, exposing four of its views as public final
 * fields and holding one bindable MessageCenterModel. Instances come from the static inflate and
 * bind factories for that layout resource. The views are handed to the protected constructor once
 * and never reassigned. setDataModel, implemented by a subclass, is the way the model reaches the
 * layout.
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

public abstract class ItemMessageCenterListBinding extends ViewDataBinding {
  /**
   * Like the other three view fields, this is assigned only in the constructor from the subclass's
   * mapped view array and is declared non-null.
   */
  @NonNull
  public final com.callenia.android.guruuicomponent.functionbarwidgets.BadgedImageView ivSmallLogo;

  @NonNull
  public final android.widget.LinearLayout llLastActiveContainer;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Stays null until setDataModel is called; getDataModel returns it as stored.
   */
  @Bindable
  protected com.callenia.android.gurunetwork.webapi.model.MessageCenterModel mDataModel;

  protected ItemMessageCenterListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.callenia.android.guruuicomponent.functionbarwidgets.BadgedImageView ivSmallLogo, android.widget.LinearLayout llLastActiveContainer, android.widget.TextView tvDescription, android.widget.TextView tvName) {
    // The superclass constructor runs first; the final view fields are set right after and cannot
    // change later.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSmallLogo = ivSmallLogo;
    this.llLastActiveContainer = llLastActiveContainer;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  /**
   * The implementing subclass stores the model and requests a rebind that refreshes the bound text
   * views.
   */
  public abstract void setDataModel(@Nullable com.callenia.android.gurunetwork.webapi.model.MessageCenterModel dataModel);

  @Nullable
  public com.callenia.android.gurunetwork.webapi.model.MessageCenterModel getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static ItemMessageCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMessageCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout; with attachToRoot false the root only provides layout parameters.
    return ViewDataBinding.<ItemMessageCenterListBinding>inflateInternal(inflater, R.layout.item_message_center_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the row is returned detached and without parent
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMessageCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back unattached, so the caller must add it to a container.
    return ViewDataBinding.<ItemMessageCenterListBinding>inflateInternal(inflater, R.layout.item_message_center_list, null, false, component);
  }

  public static ItemMessageCenterListBinding bind(@NonNull View view) {
    // Wraps an existing view, for example a recycled row, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMessageCenterListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_message_center_list.
    return (ItemMessageCenterListBinding)bind(component, view, R.layout.item_message_center_list);
  }
}

/*
 * Data binding for the dialog_content_bottom_pop_up layout: three TextViews for cancel, copy and
 * delete, and a bindable handler of type ContentDeleteBottomPopUpFragment. Instances come only
 * from the static inflate and bind factories. These resolve to ViewDataBinding.inflateInternal or
 * bind with that layout's id, and the shorter forms fill in DataBindingUtil.getDefaultComponent().
 * setHandler is abstract, and getHandler returns mHandler as it stands.
 */
package com.callenia.android.guruuicomponent.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.android.guruuicomponent.library.R;
import com.callenia.android.guruuicomponent.popup.ContentDeleteBottomPopUpFragment;

public abstract class DialogContentBottomPopUpBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @Bindable
  protected ContentDeleteBottomPopUpFragment mHandler;

  /**
   * The three text views arrive already resolved from the inflated layout, and the first three
   * arguments go to ViewDataBinding unchanged.
   */
  protected DialogContentBottomPopUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvCopy, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
  }

  /**
   * Abstract here, so the subclass returned by inflate and bind supplies the body that stores the
   * handler.
   */
  public abstract void setHandler(@Nullable ContentDeleteBottomPopUpFragment handler);

  @Nullable
  public ContentDeleteBottomPopUpFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogContentBottomPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogContentBottomPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the pop-up its layout parameters and becomes its parent only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogContentBottomPopUpBinding>inflateInternal(inflater, R.layout.dialog_content_bottom_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static DialogContentBottomPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogContentBottomPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and gets no parent layout parameters.
    return ViewDataBinding.<DialogContentBottomPopUpBinding>inflateInternal(inflater, R.layout.dialog_content_bottom_pop_up, null, false, component);
  }

  @NonNull
  public static DialogContentBottomPopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogContentBottomPopUpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding class for this layout, and the result is
    // cast to this type.
    return (DialogContentBottomPopUpBinding)bind(component, view, R.layout.dialog_content_bottom_pop_up);
  }
}

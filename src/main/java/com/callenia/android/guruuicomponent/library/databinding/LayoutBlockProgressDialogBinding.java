/*
 * The base binding type for the blocking progress dialog layout. It exposes the animation image
 * and the progress bar, holds the bindable message string and creates instances. The inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * Object-typed overloads. Those inflate R.layout.layout_block_progress_dialog and return its
 * binding. bind does the same for a view that is already inflated. setMessage is left to the
 * subclass, which stores the value and schedules the rebind.
 */
package com.callenia.android.guruuicomponent.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.android.guruuicomponent.library.R;

public abstract class LayoutBlockProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Only the subclass's setMessage writes this field. getMessage returns it as stored, and it is
   * null until a message is set.
   */
  @Bindable
  protected String mMessage;

  protected LayoutBlockProgressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAnimation, ProgressBar loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnimation = ivAnimation;
    this.loadingView = loadingView;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static LayoutBlockProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutBlockProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBlockProgressDialogBinding>inflateInternal(inflater, R.layout.layout_block_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBlockProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached, so the caller must add it to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutBlockProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBlockProgressDialogBinding>inflateInternal(inflater, R.layout.layout_block_progress_dialog, null, false, component);
  }

  public static LayoutBlockProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutBlockProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root with its binding tag. The cast assumes that the returned
    // binding is of this type.
    return (LayoutBlockProgressDialogBinding)bind(component, view, R.layout.layout_block_progress_dialog);
  }
}

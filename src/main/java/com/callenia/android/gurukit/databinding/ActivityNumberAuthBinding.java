/*
 * Declares the binding type for activity_number_auth, whose one named view is a ProgressBar. The
 * inflate overloads forward to ViewDataBinding.inflateInternal and the bind overloads to
 * ViewDataBinding.bind, both with this layout id. Each uses the default DataBindingComponent when
 * the caller gives none, and the subclass supplies the found ProgressBar to the protected
 * constructor.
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

public abstract class ActivityNumberAuthBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 1 of its bindings array.
   */
  @NonNull
  public final android.widget.ProgressBar loadingView;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The subclass passes
   * 0.
   */
  protected ActivityNumberAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
  }

  @NonNull
  public static ActivityNumberAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNumberAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when present, supplies layout params, and it receives the view only if attachToRoot is
    // true.
    return ViewDataBinding.<ActivityNumberAuthBinding>inflateInternal(inflater, R.layout.activity_number_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNumberAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, relying on the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNumberAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach give an unattached root view.
    return ViewDataBinding.<ActivityNumberAuthBinding>inflateInternal(inflater, R.layout.activity_number_auth, null, false, component);
  }

  public static ActivityNumberAuthBinding bind(@NonNull View view) {
    // Works only on a view inflated from activity_number_auth, since the layout id chooses the
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNumberAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type.
    return (ActivityNumberAuthBinding)bind(component, view, R.layout.activity_number_auth);
  }
}

/*
 * Declares the binding for the view_holder_dynamic layout. It exposes the layout's hot-all
 * LinearLayout and RecyclerView as final fields, and it holds the DynamicHolderFragment handler
 * that the click bindings call into. A subclass supplies the behaviour by implementing setHandler.
 * Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_holder_dynamic, and it uses DataBindingUtil's default
 * component when the caller passes none. Callers either inflate a fresh view tree or bind an
 * existing one, then set the handler.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.luyan.R;
import com.callenia.luyan.home.DynamicHolderFragment;

public abstract class ViewHolderDynamicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hotAllLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass reads this handler at click time. It stays null until setHandler is called, and
   * until then clicks do nothing.
   */
  @Bindable
  protected DynamicHolderFragment mHandler;

  protected ViewHolderDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hotAllLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotAllLayout = hotAllLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the handler and schedule a rebind rather than applying anything
   * synchronously.
   */
  public abstract void setHandler(@Nullable DynamicHolderFragment handler);

  @Nullable
  public DynamicHolderFragment getHandler() {
    return mHandler;
  }

  /**
   * Passes the default component. With attachToRoot true, the inflated view is also added to root.
   */
  @NonNull
  public static ViewHolderDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_holder_dynamic, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewHolderDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderDynamicBinding>inflateInternal(inflater, R.layout.view_holder_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_holder_dynamic, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewHolderDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderDynamicBinding>inflateInternal(inflater, R.layout.view_holder_dynamic, null, false, component);
  }

  /**
   * Binds a view that was already inflated instead of inflating a new one. The cast in the
   * component overload assumes the view came from view_holder_dynamic.
   */
  public static ViewHolderDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewHolderDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHolderDynamicBinding)bind(component, view, R.layout.view_holder_dynamic);
  }
}

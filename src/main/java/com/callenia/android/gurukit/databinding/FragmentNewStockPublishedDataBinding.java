/*
 * Gives typed access to the RecyclerView of fragment_new_stock_published_data, and produces its
 * binding either by inflating the layout or by binding a view already inflated from it. The
 * overloads without a component look up the default binding component and pass it to their
 * deprecated counterparts. Only those counterparts call ViewDataBinding, and the concrete subclass
 * created there finds the RecyclerView.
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

public abstract class FragmentNewStockPublishedDataBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The view is handed in already located; the subclass passes 0 for _localFieldCount because it
   * observes nothing.
   */
  protected FragmentNewStockPublishedDataBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentNewStockPublishedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNewStockPublishedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentNewStockPublishedDataBinding>inflateInternal(inflater, R.layout.fragment_new_stock_published_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewStockPublishedDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNewStockPublishedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the returned root is not attached, so the caller must add it.
    return ViewDataBinding.<FragmentNewStockPublishedDataBinding>inflateInternal(inflater, R.layout.fragment_new_stock_published_data, null, false, component);
  }

  public static FragmentNewStockPublishedDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNewStockPublishedDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for a view of this layout and casts the base result to this
    // type.
    return (FragmentNewStockPublishedDataBinding)bind(component, view, R.layout.fragment_new_stock_published_data);
  }
}

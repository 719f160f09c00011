/*
 * Abstract binding type for the indicator popup layout, exposing its recycler view and static
 * factories. The inflate overloads without a component pass the default DataBindingComponent to
 * the deprecated overloads, which inflate the layout through inflateInternal. bind attaches to a
 * view already inflated from the same layout. The concrete subclass supplies the view lookup and
 * binding logic.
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

public abstract class LayoutIndicatorPopBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the subclass's mapped views.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected LayoutIndicatorPopBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutIndicatorPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning: when it is true, the new views are added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutIndicatorPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutIndicatorPopBinding>inflateInternal(inflater, R.layout.layout_indicator_pop, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIndicatorPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutIndicatorPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes no parent and false, so the returned root view is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<LayoutIndicatorPopBinding>inflateInternal(inflater, R.layout.layout_indicator_pop, null, false, component);
  }

  public static LayoutIndicatorPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutIndicatorPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_indicator_pop.
    return (LayoutIndicatorPopBinding)bind(component, view, R.layout.layout_indicator_pop);
  }
}

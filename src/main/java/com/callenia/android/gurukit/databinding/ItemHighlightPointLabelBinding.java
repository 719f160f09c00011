/*
 * Gives typed access to the item_highlight_point_label layout and its one id'd TextView, tvValue.
 * The static inflate and bind helpers either pass in the default DataBindingComponent or forward
 * to ViewDataBinding's inflateInternal and bind with this layout id. The layout declares no
 * bindable variable, so callers write to tvValue directly.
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

public abstract class ItemHighlightPointLabelBinding extends ViewDataBinding {
  /**
   * Captured once in the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.TextView tvValue;

  protected ItemHighlightPointLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemHighlightPointLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemHighlightPointLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The R.layout id tells the data binding library which concrete binding to build for this
    // layout.
    return ViewDataBinding.<ItemHighlightPointLabelBinding>inflateInternal(inflater, R.layout.item_highlight_point_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHighlightPointLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, forwarding to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemHighlightPointLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root view gets no parent layout parameters.
    return ViewDataBinding.<ItemHighlightPointLabelBinding>inflateInternal(inflater, R.layout.item_highlight_point_label, null, false, component);
  }

  public static ItemHighlightPointLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemHighlightPointLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated item_highlight_point_label layout.
    return (ItemHighlightPointLabelBinding)bind(component, view, R.layout.item_highlight_point_label);
  }
}

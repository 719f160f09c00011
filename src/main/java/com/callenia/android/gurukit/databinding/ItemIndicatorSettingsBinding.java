/*
 * Abstract binding for the item_indicator_settings layout, with a bindable String name and two
 * id'd views, ivOrder and tvSetting. The views are fixed at construction, while the name arrives
 * through the abstract setName that the subclass implements. The static inflate and bind overloads
 * supply the default DataBindingComponent when none is given. They then forward to ViewDataBinding
 * with this layout's id.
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

public abstract class ItemIndicatorSettingsBinding extends ViewDataBinding {
  /**
   * An image view that callers drive directly; no binding expression touches it.
   */
  @NonNull
  public final android.widget.ImageView ivOrder;

  /**
   * Callers set this view directly. The bound name is written to a different TextView in the
   * subclass.
   */
  @NonNull
  public final android.widget.TextView tvSetting;

  @Bindable
  protected java.lang.String mName;

  protected ItemIndicatorSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivOrder, android.widget.TextView tvSetting) {
    // Views are stored after the base constructor runs, so they are final once construction ends.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrder = ivOrder;
    this.tvSetting = tvSetting;
  }

  /**
   * An implementation must store the name and request a rebind.
   */
  public abstract void setName(@Nullable java.lang.String name);

  @Nullable
  public java.lang.String getName() {
    // Returns null until setName is called.
    return mName;
  }

  @NonNull
  public static ItemIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class to build.
    return ViewDataBinding.<ItemIndicatorSettingsBinding>inflateInternal(inflater, R.layout.item_indicator_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without container layout parameters.
    return ViewDataBinding.<ItemIndicatorSettingsBinding>inflateInternal(inflater, R.layout.item_indicator_settings, null, false, component);
  }

  public static ItemIndicatorSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemIndicatorSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of item_indicator_settings.
    return (ItemIndicatorSettingsBinding)bind(component, view, R.layout.item_indicator_settings);
  }
}

/*
 * Gives typed access to item_published_data_basic_info, exposing a ConstraintLayout Guideline and
 * nine TextViews as public final fields and holding one bindable Info from
 * NewStockPublishedDataModel. The static inflate and bind factories create the binding for that
 * layout resource. The views are handed to the protected constructor once, and setDataModel,
 * implemented by a subclass, is the route by which an Info reaches the layout.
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

public abstract class ItemPublishedDataBasicInfoBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Guideline, exposed so callers can read or move the guide the constrained
   * views align to.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline2;

  /**
   * textView68 through textView76 are nine TextViews that are assigned once in the constructor and
   * declared non-null.
   */
  @NonNull
  public final android.widget.TextView textView68;

  @NonNull
  public final android.widget.TextView textView69;

  @NonNull
  public final android.widget.TextView textView70;

  @NonNull
  public final android.widget.TextView textView71;

  @NonNull
  public final android.widget.TextView textView72;

  @NonNull
  public final android.widget.TextView textView73;

  @NonNull
  public final android.widget.TextView textView74;

  @NonNull
  public final android.widget.TextView textView75;

  @NonNull
  public final android.widget.TextView textView76;

  /**
   * Null until setDataModel stores an Info; getDataModel returns this same reference.
   */
  @Bindable
  protected com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel.Info mDataModel;

  protected ItemPublishedDataBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline guideline2, android.widget.TextView textView68, android.widget.TextView textView69, android.widget.TextView textView70, android.widget.TextView textView71, android.widget.TextView textView72, android.widget.TextView textView73, android.widget.TextView textView74, android.widget.TextView textView75, android.widget.TextView textView76) {
    // The superclass is built first with the binding component, root and observed-field count; the
    // ten final view fields are filled afterwards and cannot change later.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is copied straight into the matching public field, so the order of constructor
    // parameters must match the order in which the subclass passes its mapped views.
    this.guideline2 = guideline2;
    this.textView68 = textView68;
    this.textView69 = textView69;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.textView72 = textView72;
    this.textView73 = textView73;
    this.textView74 = textView74;
    this.textView75 = textView75;
    this.textView76 = textView76;
  }

  /**
   * The implementing subclass keeps the Info and requests a rebind so the bound views show it.
   */
  public abstract void setDataModel(@Nullable com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel.Info dataModel);

  @Nullable
  public com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel.Info getDataModel() {
    // Returns the stored Info, or null when none has been set.
    return mDataModel;
  }

  @NonNull
  public static ItemPublishedDataBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPublishedDataBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout; with attachToRoot false the root only supplies layout parameters
    // and the view stays detached.
    return ViewDataBinding.<ItemPublishedDataBasicInfoBinding>inflateInternal(inflater, R.layout.item_published_data_basic_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPublishedDataBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so no parent layout parameters apply and the view is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPublishedDataBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false returns a detached view that the caller must add to a parent.
    return ViewDataBinding.<ItemPublishedDataBasicInfoBinding>inflateInternal(inflater, R.layout.item_published_data_basic_info, null, false, component);
  }

  public static ItemPublishedDataBasicInfoBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating, which suits views that are reused.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPublishedDataBasicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_published_data_basic_info.
    return (ItemPublishedDataBasicInfoBinding)bind(component, view, R.layout.item_published_data_basic_info);
  }
}

/*
 * Exposes the cover image, the two text views and the title container of feedsflow_item_calendar,
 * along with the inflate and bind entry points for that layout. Fields are final and set once in
 * the constructor. Every overload reaches the library with R.layout.feedsflow_item_calendar,
 * supplying the default component when none is given.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

/**
 * One day of the home calendar row: date, day, cover and the meeting titles.
 */
public abstract class FeedsflowItemCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llTitleView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  /**
   * Arguments come in field-name order. tvDate and tvDay share a type, so swapping them compiles
   * but files each view under the other's name.
   */
  protected FeedsflowItemCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, LinearLayout llTitleView, TextView tvDate, TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.llTitleView = llTitleView;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
  }

  @NonNull
  public static FeedsflowItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the parent and attach flag given. For a list item, the parent is commonly passed with
    // false so the item gets its layout params without being attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedsflowItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedsflowItemCalendarBinding>inflateInternal(inflater, R.layout.feedsflow_item_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FeedsflowItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedsflowItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedsflowItemCalendarBinding>inflateInternal(inflater, R.layout.feedsflow_item_calendar, null, false, component);
  }

  public static FeedsflowItemCalendarBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, for instance one handed to a view holder.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedsflowItemCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedsflowItemCalendarBinding)bind(component, view, R.layout.feedsflow_item_calendar);
  }
}

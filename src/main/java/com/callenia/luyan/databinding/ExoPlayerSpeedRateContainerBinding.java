/*
 * Holds the six text views of exo_player_speed_rate_container, numbered 1 to 6 by their ids, and
 * the static calls that inflate or bind that layout. All fields are final and set once. The
 * inflate and bind overloads pass R.layout.exo_player_speed_rate_container to the library, adding
 * the default component when none is given.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

/**
 * The player's speed panel: one item per speed, from 2.0X (item 1) down to 0.5X (item 6).
 */
public abstract class ExoPlayerSpeedRateContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextView speedRateItem1;

  @NonNull
  public final TextView speedRateItem2;

  @NonNull
  public final TextView speedRateItem3;

  @NonNull
  public final TextView speedRateItem4;

  @NonNull
  public final TextView speedRateItem5;

  @NonNull
  public final TextView speedRateItem6;

  /**
   * Item n of the layout arrives as argument n. The six share a type, so an argument out of place
   * still compiles but files a view under another item's name.
   */
  protected ExoPlayerSpeedRateContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView speedRateItem1, TextView speedRateItem2,
      TextView speedRateItem3, TextView speedRateItem4, TextView speedRateItem5,
      TextView speedRateItem6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedRateItem1 = speedRateItem1;
    this.speedRateItem2 = speedRateItem2;
    this.speedRateItem3 = speedRateItem3;
    this.speedRateItem4 = speedRateItem4;
    this.speedRateItem5 = speedRateItem5;
    this.speedRateItem6 = speedRateItem6;
  }

  @NonNull
  public static ExoPlayerSpeedRateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExoPlayerSpeedRateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExoPlayerSpeedRateContainerBinding>inflateInternal(inflater, R.layout.exo_player_speed_rate_container, root, attachToRoot, component);
  }

  @NonNull
  public static ExoPlayerSpeedRateContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the panel root is neither attached nor given layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExoPlayerSpeedRateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExoPlayerSpeedRateContainerBinding>inflateInternal(inflater, R.layout.exo_player_speed_rate_container, null, false, component);
  }

  public static ExoPlayerSpeedRateContainerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, giving the same fields without inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExoPlayerSpeedRateContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExoPlayerSpeedRateContainerBinding)bind(component, view, R.layout.exo_player_speed_rate_container);
  }
}

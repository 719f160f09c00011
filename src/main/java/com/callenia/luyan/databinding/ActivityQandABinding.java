/*
 * Declares the typed view fields for the Q&A layout, activity_qand_a, along with static factories
 * that inflate or wrap it. The constructor stores the views a layout-specific subclass supplies,
 * and every factory routes through the ViewDataBinding helpers with that layout id.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callenia.luyan.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivityQandABinding extends ViewDataBinding {
  @NonNull
  public final Button btnGotoCreateAQuestion;

  @NonNull
  public final SmartTabLayout smarttablayoutQa;

  /**
   * A nested binding for the included toolbar layout, not a plain view.
   */
  @NonNull
  public final ToolbarV2Binding toolBarLayout;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final ViewPager vpQa;

  /**
   * Arguments are stored as given; their order must match the subclass's casts.
   */
  protected ActivityQandABinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGotoCreateAQuestion, SmartTabLayout smarttablayoutQa, ToolbarV2Binding toolBarLayout,
      FrameLayout toolbarContainer, ViewPager vpQa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotoCreateAQuestion = btnGotoCreateAQuestion;
    this.smarttablayoutQa = smarttablayoutQa;
    this.toolBarLayout = toolBarLayout;
    this.toolbarContainer = toolbarContainer;
    this.vpQa = vpQa;
  }

  @NonNull
  public static ActivityQandABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQandABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQandABinding>inflateInternal(inflater, R.layout.activity_qand_a, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQandABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQandABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is not added to any view
    // group.
    return ViewDataBinding.<ActivityQandABinding>inflateInternal(inflater, R.layout.activity_qand_a, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_qand_a.
   */
  public static ActivityQandABinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQandABinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base helper pick the binding class that matches that layout;
    // the result is then cast to this type.
    return (ActivityQandABinding)bind(component, view, R.layout.activity_qand_a);
  }
}

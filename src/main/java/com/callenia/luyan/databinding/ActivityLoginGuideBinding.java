/*
 * Abstract data binding for the activity_login_guide layout that exposes its named views as public
 * final fields, including the binding of an included toolbar. Every static inflate and bind method
 * ends in a ViewDataBinding helper keyed on R.layout.activity_login_guide, which returns the
 * concrete generated subclass. The overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

public abstract class ActivityLoginGuideBinding extends ViewDataBinding {
  public final Button btnNext;

  public final LinearLayout layoutIndustry;

  /**
   * Binding of the included toolbar layout rather than a View; the toolbar's own views are reached
   * through this object.
   */
  public final ToolbarV2Binding toolBarLayout;

  public final FrameLayout toolbarContainer;

  public final TextView tvIndustry;

  public final TextView tvLady;

  public final TextView tvMan;

  public final EditText tvName;

  /**
   * Fields are assigned once here from the views the subclass located; _localFieldCount tells the
   * base class how many observable objects to track.
   */
  protected ActivityLoginGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, LinearLayout layoutIndustry, ToolbarV2Binding toolBarLayout,
      FrameLayout toolbarContainer, TextView tvIndustry, TextView tvLady, TextView tvMan,
      EditText tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.layoutIndustry = layoutIndustry;
    this.toolBarLayout = toolBarLayout;
    this.toolbarContainer = toolbarContainer;
    this.tvIndustry = tvIndustry;
    this.tvLady = tvLady;
    this.tvMan = tvMan;
    this.tvName = tvName;
  }

  public static ActivityLoginGuideBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginGuideBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLoginGuideBinding>inflateInternal(inflater, R.layout.activity_login_guide, root, attachToRoot, component);
  }

  public static ActivityLoginGuideBinding inflate(LayoutInflater inflater) {
    // Delegates to the overload below, which passes a null parent and attachToRoot false, so the
    // inflated view is not added to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginGuideBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityLoginGuideBinding>inflateInternal(inflater, R.layout.activity_login_guide, null, false, component);
  }

  /**
   * Wraps an already-inflated view instead of inflating; the lookup uses activity_login_guide's
   * layout id, so the view is expected to come from that layout.
   */
  public static ActivityLoginGuideBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginGuideBinding bind(View view, Object component) {
    return (ActivityLoginGuideBinding)bind(component, view, R.layout.activity_login_guide);
  }
}

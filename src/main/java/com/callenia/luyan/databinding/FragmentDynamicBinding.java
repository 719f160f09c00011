/*
 * Declares the binding for fragment_dynamic: seven view fields, including a tab strip and a
 * ViewPager, and one bindable variable holding a DynamicFragment handler. setHandler is abstract,
 * so storing the handler and rebinding are left to the concrete class, and getHandler returns the
 * mHandler field. The static factories inflate fragment_dynamic or wrap an already inflated view,
 * and the forms without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callenia.luyan.R;
import com.callenia.luyan.home.DynamicFragment;
import me.xiaopan.psts.PagerSlidingTabStrip;

/**
 * Views of fragment_dynamic: the title area, the tabs and pages of the subscribed companies, and the
 * holder shown without subscriptions.
 */
public abstract class FragmentDynamicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout followViewHolder;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llNoNet;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView messageLogin;

  @NonNull
  public final PagerSlidingTabStrip slidingTabStrip;

  @NonNull
  public final ViewPager viewpagerCom;

  @Bindable
  protected DynamicFragment mHandler;

  /**
   * All seven views are required non-null fields, and the concrete binding passes each one in this
   * order.
   */
  protected FragmentDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout followViewHolder, LinearLayout layoutTitle, LinearLayout llNoNet,
      LinearLayout mainView, TextView messageLogin, PagerSlidingTabStrip slidingTabStrip,
      ViewPager viewpagerCom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followViewHolder = followViewHolder;
    this.layoutTitle = layoutTitle;
    this.llNoNet = llNoNet;
    this.mainView = mainView;
    this.messageLogin = messageLogin;
    this.slidingTabStrip = slidingTabStrip;
    this.viewpagerCom = viewpagerCom;
  }

  /**
   * Abstract here, so the concrete class decides what the handler is wired to.
   */
  public abstract void setHandler(@Nullable DynamicFragment handler);

  @Nullable
  public DynamicFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ends in ViewDataBinding.inflateInternal, which inflates fragment_dynamic and returns its
    // binding.
    return ViewDataBinding.<FragmentDynamicBinding>inflateInternal(inflater, R.layout.fragment_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach, so the caller places the root.
    return ViewDataBinding.<FragmentDynamicBinding>inflateInternal(inflater, R.layout.fragment_dynamic, null, false, component);
  }

  public static FragmentDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts without checking the layout, so view must come from fragment_dynamic.
    return (FragmentDynamicBinding)bind(component, view, R.layout.fragment_dynamic);
  }
}

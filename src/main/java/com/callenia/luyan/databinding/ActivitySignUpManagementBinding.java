/*
 * Gives typed access to the views of the activity_sign_up_management layout. These include the
 * ScrollableLayout, ViewPager and PagerSlidingTabStrip from outside libraries, and the included
 * toolbar, which is held as its own binding. Every field is final and set once in the constructor,
 * so the binding keeps the views of one inflated tree for its whole life. The static inflate and
 * bind overloads add the default component where none is given. They then hand
 * R.layout.activity_sign_up_management to the library, which builds the concrete binding.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callenia.luyan.R;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import me.xiaopan.psts.PagerSlidingTabStrip;

/**
 * Views of activity_sign_up_management: the roadshow details, the sign-up counts, the tabs and the
 * included toolbar. The layout declares no variables.
 */
public abstract class ActivitySignUpManagementBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInvite;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llDetailInfo;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMeeting;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final LinearLayout llYicheng;

  @NonNull
  public final LinearLayout llZhujiang;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final PagerSlidingTabStrip slidingTabStrip;

  @NonNull
  public final ToolbarV2Binding toolBarLayout;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView tvAlreadyPassed;

  @NonNull
  public final TextView tvCheckPending;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDenied;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMeeting;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQa;

  @NonNull
  public final TextView tvRtitle;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvYicheng;

  @NonNull
  public final TextView tvZhujiang;

  @NonNull
  public final ViewPager viewpagerSign;

  /**
   * Takes 31 views sorted by field name, not by layout order. Swapping two arguments of the same
   * type, such as two TextViews, still compiles but files each view under the other's name.
   */
  protected ActivitySignUpManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnInvite, Button btnShare, ImageView ivSearch,
      LinearLayout llDate, LinearLayout llDesc, LinearLayout llDetailInfo, LinearLayout llLocation,
      LinearLayout llMeeting, LinearLayout llPhone, LinearLayout llQa, LinearLayout llYicheng,
      LinearLayout llZhujiang, ScrollableLayout scrollableLayout,
      PagerSlidingTabStrip slidingTabStrip, ToolbarV2Binding toolBarLayout,
      FrameLayout toolbarContainer, TextView tvAlreadyPassed, TextView tvCheckPending,
      TextView tvDate, TextView tvDenied, TextView tvDesc, TextView tvEvent, TextView tvLocation,
      TextView tvMeeting, TextView tvPhone, TextView tvQa, TextView tvRtitle, TextView tvTotalCount,
      TextView tvYicheng, TextView tvZhujiang, ViewPager viewpagerSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnInvite;
    this.btnShare = btnShare;
    this.ivSearch = ivSearch;
    this.llDate = llDate;
    this.llDesc = llDesc;
    this.llDetailInfo = llDetailInfo;
    this.llLocation = llLocation;
    this.llMeeting = llMeeting;
    this.llPhone = llPhone;
    this.llQa = llQa;
    this.llYicheng = llYicheng;
    this.llZhujiang = llZhujiang;
    this.scrollableLayout = scrollableLayout;
    this.slidingTabStrip = slidingTabStrip;
    this.toolBarLayout = toolBarLayout;
    this.toolbarContainer = toolbarContainer;
    this.tvAlreadyPassed = tvAlreadyPassed;
    this.tvCheckPending = tvCheckPending;
    this.tvDate = tvDate;
    this.tvDenied = tvDenied;
    this.tvDesc = tvDesc;
    this.tvEvent = tvEvent;
    this.tvLocation = tvLocation;
    this.tvMeeting = tvMeeting;
    this.tvPhone = tvPhone;
    this.tvQa = tvQa;
    this.tvRtitle = tvRtitle;
    this.tvTotalCount = tvTotalCount;
    this.tvYicheng = tvYicheng;
    this.tvZhujiang = tvZhujiang;
    this.viewpagerSign = viewpagerSign;
  }

  @NonNull
  public static ActivitySignUpManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil. Callers that never set a component get
    // the same binding as the four-argument form called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params and the caller must add binding.getRoot() itself.
    return ViewDataBinding.<ActivitySignUpManagementBinding>inflateInternal(inflater, R.layout.activity_sign_up_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, which the overload below does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view gets no layout params from a container until it is added
    // somewhere.
    return ViewDataBinding.<ActivitySignUpManagementBinding>inflateInternal(inflater, R.layout.activity_sign_up_management, null, false, component);
  }

  public static ActivitySignUpManagementBinding bind(@NonNull View view) {
    // For a view already inflated from this layout without a binding, such as one passed to
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding for this layout id, so the view must come
    // from activity_sign_up_management.
    return (ActivitySignUpManagementBinding)bind(component, view, R.layout.activity_sign_up_management);
  }
}

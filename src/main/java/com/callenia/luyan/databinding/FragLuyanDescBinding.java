/*
 * Declares the typed handle to frag_luyan_desc: thirteen views fixed at construction, plus three
 * bindable variables, which are a handler fragment, a road show data bean and a company focus view
 * model. Each variable has a protected field and a public getter here, but its setter is abstract,
 * so the concrete subclass decides how setting a value marks the binding dirty. The static inflate
 * and bind overloads all pass R.layout.frag_luyan_desc to ViewDataBinding and use the default
 * component unless one is given.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.luyan.R;
import com.callenia.luyan.luyan.RoadshowDescFragment;
import com.callenia.luyan.luyan.model.CompanyFocusViewModel;
import com.callenia.luyan.luyan.model.RoadShowInfoResponseBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragLuyanDescBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAppoint;

  @NonNull
  public final CheckedTextView ctvFocus;

  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final LinearLayout llBottomApply;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llPastRoadShow;

  @NonNull
  public final LinearLayout llPerformanceBtn;

  @NonNull
  public final RelativeLayout rlCompanyInfo;

  @NonNull
  public final RecyclerView rvBeforeVideo;

  @NonNull
  public final TextView tvAppoint;

  @NonNull
  public final TextView tvMarketCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignUp;

  @Bindable
  protected RoadshowDescFragment mHandler;

  @Bindable
  protected RoadShowInfoResponseBean mDataModel;

  @Bindable
  protected CompanyFocusViewModel mFocusModel;

  /**
   * Views are passed positionally. Several share a type, such as the five TextViews and four
   * LinearLayouts, so swapping two arguments would still compile but would wire the wrong views.
   */
  protected FragLuyanDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAppoint, CheckedTextView ctvFocus, CircleImageView ivLogo,
      LinearLayout llBottomApply, LinearLayout llDate, LinearLayout llPastRoadShow,
      LinearLayout llPerformanceBtn, RelativeLayout rlCompanyInfo, RecyclerView rvBeforeVideo,
      TextView tvAppoint, TextView tvMarketCode, TextView tvName, TextView tvSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAppoint = btnAppoint;
    this.ctvFocus = ctvFocus;
    this.ivLogo = ivLogo;
    this.llBottomApply = llBottomApply;
    this.llDate = llDate;
    this.llPastRoadShow = llPastRoadShow;
    this.llPerformanceBtn = llPerformanceBtn;
    this.rlCompanyInfo = rlCompanyInfo;
    this.rvBeforeVideo = rvBeforeVideo;
    this.tvAppoint = tvAppoint;
    this.tvMarketCode = tvMarketCode;
    this.tvName = tvName;
    this.tvSignUp = tvSignUp;
  }

  /**
   * The setter is left to the subclass. getHandler returns whatever was last stored in mHandler,
   * or null before any value is set.
   */
  public abstract void setHandler(@Nullable RoadshowDescFragment handler);

  @Nullable
  public RoadshowDescFragment getHandler() {
    return mHandler;
  }

  /**
   * Same pattern as the handler: null is allowed, and getDataModel returns null until a value is
   * set.
   */
  public abstract void setDataModel(@Nullable RoadShowInfoResponseBean dataModel);

  @Nullable
  public RoadShowInfoResponseBean getDataModel() {
    return mDataModel;
  }

  /**
   * Same pattern for the focus model, which getFocusModel reads from mFocusModel.
   */
  public abstract void setFocusModel(@Nullable CompanyFocusViewModel focusModel);

  @Nullable
  public CompanyFocusViewModel getFocusModel() {
    return mFocusModel;
  }

  @NonNull
  public static FragLuyanDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragLuyanDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component instead of the default one.
    return ViewDataBinding.<FragLuyanDescBinding>inflateInternal(inflater, R.layout.frag_luyan_desc, root, attachToRoot, component);
  }

  @NonNull
  public static FragLuyanDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragLuyanDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragLuyanDescBinding>inflateInternal(inflater, R.layout.frag_luyan_desc, null, false, component);
  }

  @NonNull
  public static FragLuyanDescBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragLuyanDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from frag_luyan_desc.
    return (FragLuyanDescBinding)bind(component, view, R.layout.frag_luyan_desc);
  }
}

/*
 * Exposes the views of the feedsflow_item_recommend_road_show layout as final fields, plus one
 * bindable RoadShowModel. Its static factories either inflate that layout or bind a view that
 * already exists. Every factory ends in ViewDataBinding's inflateInternal or bind with the same
 * layout id, and the forms without a component pass DataBindingUtil.getDefaultComponent().
 * setDataModel is abstract, so the concrete subclass decides how the model reaches the views;
 * getDataModel returns whatever is stored in mDataModel.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel;
import com.callenia.luyan.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A recommended roadshow card, bound from its dataModel.
 */
public abstract class FeedsflowItemRecommendRoadShowBinding extends ViewDataBinding {
  @NonNull
  public final Group companyGroup;

  @NonNull
  public final CircleImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvRoadShowTime;

  @NonNull
  public final TextView tvRoadShowTitle;

  @NonNull
  public final TextView tvRoadShowViewCount;

  @Bindable
  protected RoadShowModel mDataModel;

  /**
   * Receives the root and each view already located by the caller; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected FeedsflowItemRecommendRoadShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group companyGroup, CircleImageView ivCompanyLogo, ImageView ivCover,
      TextView textView2, TextView textView3, TextView tvCompanyName, TextView tvRoadShowTime,
      TextView tvRoadShowTitle, TextView tvRoadShowViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyGroup = companyGroup;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivCover = ivCover;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvCompanyName = tvCompanyName;
    this.tvRoadShowTime = tvRoadShowTime;
    this.tvRoadShowTitle = tvRoadShowTitle;
    this.tvRoadShowViewCount = tvRoadShowViewCount;
  }

  /**
   * Abstract, so storing the model and scheduling the view update are left to the concrete
   * binding.
   */
  public abstract void setDataModel(@Nullable RoadShowModel dataModel);

  @Nullable
  public RoadShowModel getDataModel() {
    return mDataModel;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params and the
   * caller must add the view itself.
   */
  @NonNull
  public static FeedsflowItemRecommendRoadShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedsflowItemRecommendRoadShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedsflowItemRecommendRoadShowBinding>inflateInternal(inflater, R.layout.feedsflow_item_recommend_road_show, root, attachToRoot, component);
  }

  @NonNull
  public static FeedsflowItemRecommendRoadShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the root gets no parent layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static FeedsflowItemRecommendRoadShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedsflowItemRecommendRoadShowBinding>inflateInternal(inflater, R.layout.feedsflow_item_recommend_road_show, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the cast in the two-argument form assumes the view
   * came from feedsflow_item_recommend_road_show.
   */
  public static FeedsflowItemRecommendRoadShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedsflowItemRecommendRoadShowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedsflowItemRecommendRoadShowBinding)bind(component, view, R.layout.feedsflow_item_recommend_road_show);
  }
}

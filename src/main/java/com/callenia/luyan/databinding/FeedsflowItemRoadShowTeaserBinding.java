/*
 * Declares the view handles and two bindable strings, a background URL and a date text, for the
 * road-show teaser feed item. It also offers static helpers that inflate that layout or attach the
 * binding to an already inflated view. A subclass implements the two abstract setters and does the
 * view updates. The getters only return the protected fields those setters fill. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout resource.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.callenia.luyan.home.feedsflow.widget.RoadShowTeaserList;

public abstract class FeedsflowItemRoadShowTeaserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RoadShowTeaserList roadShowList;

  @NonNull
  public final TextView tvDate;

  @Bindable
  protected String mBackgroundUrl;

  @Bindable
  protected String mDateString;

  /**
   * The subclass finds these views while it maps the inflated hierarchy and passes them here;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FeedsflowItemRoadShowTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivCover, RoadShowTeaserList roadShowList, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.roadShowList = roadShowList;
    this.tvDate = tvDate;
  }

  /**
   * An implementation has to store the value and mark it dirty, or the next rebind would not
   * reload the background image.
   */
  public abstract void setBackgroundUrl(@Nullable String backgroundUrl);

  @Nullable
  public String getBackgroundUrl() {
    return mBackgroundUrl;
  }

  public abstract void setDateString(@Nullable String dateString);

  @Nullable
  public String getDateString() {
    return mDateString;
  }

  @NonNull
  public static FeedsflowItemRoadShowTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the non-deprecated entry point: it supplies the library's default binding component
    // and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedsflowItemRoadShowTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedsflowItemRoadShowTeaserBinding>inflateInternal(inflater, R.layout.feedsflow_item_road_show_teaser, root, attachToRoot, component);
  }

  @NonNull
  public static FeedsflowItemRoadShowTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedsflowItemRoadShowTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params apply and nothing is attached; the
    // caller has to add the returned root view itself.
    return ViewDataBinding.<FeedsflowItemRoadShowTeaserBinding>inflateInternal(inflater, R.layout.feedsflow_item_road_show_teaser, null, false, component);
  }

  public static FeedsflowItemRoadShowTeaserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedsflowItemRoadShowTeaserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class from the layout id, which is why the cast to this type
    // holds for views of this layout.
    return (FeedsflowItemRoadShowTeaserBinding)bind(component, view, R.layout.feedsflow_item_road_show_teaser);
  }
}

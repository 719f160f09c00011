/*
 * Declares the view handles for a feed section title row and two bindable inputs: a TitleHolder
 * handler and a TitleModel with the row's data. Static helpers inflate the title layout or bind an
 * existing view to it. The subclass implements the abstract setters, which decide what is rebound.
 * The getters return only what those setters stored.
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

import com.callenia.android.gurunetwork.roadshowapi.model.TitleModel;
import com.callenia.luyan.R;
import com.callenia.luyan.home.feedsflow.viewholder.TitleHolder;

public abstract class FeedsflowItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the object that receives clicks; the subclass reads it when a click happens, not while
   * binding.
   */
  @Bindable
  protected TitleHolder mHandler;

  /**
   * Supplies the texts and the more-link that the subclass shows, hides or forwards.
   */
  @Bindable
  protected TitleModel mDataModel;

  /**
   * The three views are located by the subclass and passed in; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FeedsflowItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, TextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Setting it marks a dirty bit, but no view is rewritten for it, because the click path reads
   * the field live.
   */
  public abstract void setHandler(@Nullable TitleHolder handler);

  @Nullable
  public TitleHolder getHandler() {
    return mHandler;
  }

  /**
   * An implementation must mark the model dirty so that the title, the more text and the row
   * visibility are recomputed.
   */
  public abstract void setDataModel(@Nullable TitleModel dataModel);

  @Nullable
  public TitleModel getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static FeedsflowItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component and delegates to the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedsflowItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedsflowItemTitleBinding>inflateInternal(inflater, R.layout.feedsflow_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static FeedsflowItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedsflowItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<FeedsflowItemTitleBinding>inflateInternal(inflater, R.layout.feedsflow_item_title, null, false, component);
  }

  public static FeedsflowItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedsflowItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the matching binding class, which keeps this cast
    // valid for views of this layout.
    return (FeedsflowItemTitleBinding)bind(component, view, R.layout.feedsflow_item_title);
  }
}

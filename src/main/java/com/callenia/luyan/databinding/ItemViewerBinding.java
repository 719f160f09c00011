/*
 * Describes the item_viewer row, which shows a viewer's head image, nickname, company and
 * position, and carries two layout variables: a RoadShowViewer data model and a ViewerAdapter
 * handler. The variable setters are abstract, so a concrete subclass decides how each value is
 * stored and rebound, while the getters here just return the protected fields. Instances are
 * created or attached through the static inflate and bind methods, keyed by the item_viewer layout
 * id.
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

import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowViewer;
import com.callenia.luyan.R;
import com.callenia.luyan.luyan.adapter.ViewerAdapter;

public abstract class ItemViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemViewerHead;

  @NonNull
  public final TextView itemViewerNickname;

  @NonNull
  public final TextView messageItemCompany;

  @NonNull
  public final TextView messageItemPosition;

  @Bindable
  protected RoadShowViewer mDataModel;

  /**
   * The adapter object given to the layout as its handler; it is null until setHandler is called.
   */
  @Bindable
  protected ViewerAdapter mHandler;

  protected ItemViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemViewerHead, TextView itemViewerNickname, TextView messageItemCompany,
      TextView messageItemPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemViewerHead = itemViewerHead;
    this.itemViewerNickname = itemViewerNickname;
    this.messageItemCompany = messageItemCompany;
    this.messageItemPosition = messageItemPosition;
  }

  /**
   * Abstract: the concrete binding decides how a new model is stored and when the views are
   * refreshed.
   */
  public abstract void setDataModel(@Nullable RoadShowViewer dataModel);

  @Nullable
  public RoadShowViewer getDataModel() {
    return mDataModel;
  }

  public abstract void setHandler(@Nullable ViewerAdapter handler);

  @Nullable
  public ViewerAdapter getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewerBinding>inflateInternal(inflater, R.layout.item_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row gets default layout params and is not attached.
    return ViewDataBinding.<ItemViewerBinding>inflateInternal(inflater, R.layout.item_viewer, null, false, component);
  }

  public static ItemViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewerBinding)bind(component, view, R.layout.item_viewer);
  }
}

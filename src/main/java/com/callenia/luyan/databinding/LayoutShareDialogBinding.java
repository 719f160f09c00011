/*
 * Abstract binding for the share-dialog layout. It holds six view fields (cancel text, share
 * container, root RelativeLayout, share row, RecyclerView and title) and a bindable
 * ShareImageDialog handler whose setter is supplied by the subclass. The static inflate and bind
 * overloads resolve to R.layout.layout_share_dialog through inflateInternal or bind, using
 * DataBindingUtil's default component when none is passed.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.callenia.luyan.util.shareUtils.dialog.ShareImageDialog;

public abstract class LayoutShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout flShareLayoutContainer;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final LinearLayout rlShare;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * The handler that receives click callbacks. It is null until set, and while it is null the
   * implementation ignores clicks.
   */
  @Bindable
  protected ShareImageDialog mHandler;

  protected LayoutShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, FrameLayout flShareLayoutContainer, RelativeLayout rlRootView,
      LinearLayout rlShare, RecyclerView rvShare, TextView tvTitle) {
    // _localFieldCount reserves observable slots in the base class; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.flShareLayoutContainer = flShareLayoutContainer;
    this.rlRootView = rlRootView;
    this.rlShare = rlShare;
    this.rvShare = rvShare;
    this.tvTitle = tvTitle;
  }

  public abstract void setHandler(@Nullable ShareImageDialog Handler);

  @Nullable
  public ShareImageDialog getHandler() {
    return mHandler;
  }

  @NonNull
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareDialogBinding>inflateInternal(inflater, R.layout.layout_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached.
    return ViewDataBinding.<LayoutShareDialogBinding>inflateInternal(inflater, R.layout.layout_share_dialog, null, false, component);
  }

  @NonNull
  public static LayoutShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind for the view is cast to this type.
    return (LayoutShareDialogBinding)bind(component, view, R.layout.layout_share_dialog);
  }
}

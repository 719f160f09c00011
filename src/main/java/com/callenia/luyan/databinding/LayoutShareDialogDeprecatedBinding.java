/*
 * Abstract binding for the layout_share_dialog_deprecated layout. It exposes seven view fields,
 * including a ZoomImageView ivShare next to the cancel text, share container, root, share row,
 * RecyclerView and title, and holds a bindable ShareDialog handler whose setter is left to a
 * subclass. The inflate and bind overloads resolve to R.layout.layout_share_dialog_deprecated, and
 * use DataBindingUtil's default component when no component is passed.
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
import com.callenia.luyan.company.view.ZoomImageView;
import com.callenia.luyan.util.shareUtils.dialog.ShareDialog;

public abstract class LayoutShareDialogDeprecatedBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout flShareLayoutContainer;

  /**
   * The image view for this layout, typed as the app's ZoomImageView.
   */
  @NonNull
  public final ZoomImageView ivShare;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final LinearLayout rlShare;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setHandler is called on the concrete subclass; getHandler returns it as it is.
   */
  @Bindable
  protected ShareDialog mHandler;

  protected LayoutShareDialogDeprecatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, FrameLayout flShareLayoutContainer,
      ZoomImageView ivShare, RelativeLayout rlRootView, LinearLayout rlShare,
      RecyclerView rvShare, TextView tvTitle) {
    // _localFieldCount tells the base class how many observable slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.flShareLayoutContainer = flShareLayoutContainer;
    this.ivShare = ivShare;
    this.rlRootView = rlRootView;
    this.rlShare = rlShare;
    this.rvShare = rvShare;
    this.tvTitle = tvTitle;
  }

  public abstract void setHandler(@Nullable ShareDialog Handler);

  @Nullable
  public ShareDialog getHandler() {
    return mHandler;
  }

  @NonNull
  public static LayoutShareDialogDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareDialogDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareDialogDeprecatedBinding>inflateInternal(inflater, R.layout.layout_share_dialog_deprecated, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareDialogDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareDialogDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned unattached.
    return ViewDataBinding.<LayoutShareDialogDeprecatedBinding>inflateInternal(inflater, R.layout.layout_share_dialog_deprecated, null, false, component);
  }

  @NonNull
  public static LayoutShareDialogDeprecatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareDialogDeprecatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind for the view is cast to this type.
    return (LayoutShareDialogDeprecatedBinding)bind(component, view, R.layout.layout_share_dialog_deprecated);
  }
}

/*
 * Gives typed access to the message field and send button of layout_comment_send, with static
 * factories that inflate that layout or wrap a view already inflated from it. The short overloads
 * pass DataBindingUtil.getDefaultComponent() to the longer ones. The longer inflate and bind
 * overloads hand the layout id to ViewDataBinding, which builds the concrete binding.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

/**
 * The comment input bar: the message field and the send button.
 */
public abstract class LayoutCommentSendBinding extends ViewDataBinding {
  @NonNull
  public final EditText editMsg;

  @NonNull
  public final TextView tvSend;

  /**
   * The concrete binding calls this with the views it mapped. editMsg and tvSend are final and
   * keep those views.
   */
  protected LayoutCommentSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editMsg, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editMsg = editMsg;
    this.tvSend = tvSend;
  }

  @NonNull
  public static LayoutCommentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommentSendBinding>inflateInternal(inflater, R.layout.layout_comment_send, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommentSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must add it to a view
    // tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommentSendBinding>inflateInternal(inflater, R.layout.layout_comment_send, null, false, component);
  }

  public static LayoutCommentSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommentSendBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated layout_comment_send, so the cast gives the
    // matching binding type.
    return (LayoutCommentSendBinding)bind(component, view, R.layout.layout_comment_send);
  }
}

/*
 * Declares the typed view fields and the two bindable values, a comment model and an is-myself
 * flag, for one chat message row. It also supplies static factories that inflate or bind the
 * audio_live_chat_message_item layout. The setters are abstract, so a concrete subclass decides
 * how a new value triggers a rebind. The getters return the last stored values, which stay null or
 * false until set.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.android.gurunetwork.roadshowapi.model.RoadshowCommentInfo;
import com.callenia.luyan.R;
import com.callenia.luyan.util.CircleImageView;

public abstract class AudioLiveChatMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageItemNickname;

  @NonNull
  public final CircleImageView messageItemPortraitLeft;

  @NonNull
  public final CircleImageView messageItemPortraitRight;

  @NonNull
  public final TextView nimMessageItemTextBody;

  /**
   * Last comment passed to setDataModel; it stays null until a setter or setVariable stores one.
   */
  @Bindable
  protected RoadshowCommentInfo mDataModel;

  @Bindable
  protected boolean mIsMySelf;

  /**
   * Receives views already located by the subclass. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected AudioLiveChatMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageItemNickname, CircleImageView messageItemPortraitLeft,
      CircleImageView messageItemPortraitRight, TextView nimMessageItemTextBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageItemNickname = messageItemNickname;
    this.messageItemPortraitLeft = messageItemPortraitLeft;
    this.messageItemPortraitRight = messageItemPortraitRight;
    this.nimMessageItemTextBody = nimMessageItemTextBody;
  }

  public abstract void setDataModel(@Nullable RoadshowCommentInfo dataModel);

  @Nullable
  public RoadshowCommentInfo getDataModel() {
    return mDataModel;
  }

  public abstract void setIsMySelf(boolean isMySelf);

  public boolean getIsMySelf() {
    return mIsMySelf;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static AudioLiveChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioLiveChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioLiveChatMessageItemBinding>inflateInternal(inflater, R.layout.audio_live_chat_message_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row's root layout parameters are not resolved against any
   * container until the row is added to one.
   */
  @NonNull
  public static AudioLiveChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioLiveChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AudioLiveChatMessageItemBinding>inflateInternal(inflater, R.layout.audio_live_chat_message_item, null, false, component);
  }

  /**
   * Binds an already inflated view, which is expected to be the root of
   * audio_live_chat_message_item.
   */
  public static AudioLiveChatMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioLiveChatMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AudioLiveChatMessageItemBinding)bind(component, view, R.layout.audio_live_chat_message_item);
  }
}

/*
 * Holds typed, non-null references to the views of the sample_video layout and to the nested
 * binding of its included speed-rate layout, all assigned once in the constructor. The static
 * inflate and bind overloads create a binding for a new view tree or attach one to an existing
 * tree. The short forms fill in DataBindingUtil's default component and delegate to the deprecated
 * forms, which pass the sample_video layout id to ViewDataBinding's inflateInternal or bind and
 * cast the result to this type.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.android.guruuicomponent.compose.toolbar.ToolbarView;
import com.callenia.luyan.R;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

/**
 * Subclasses supply the views from a resolved bindings array; SampleVideoBindingImpl is the class
 * that does so.
 */
public abstract class SampleVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivAudioPlaying;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RelativeLayout rlAudioThumb;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final TextView speedRate;

  /**
   * A binding of its own rather than a view, with its own dirty state; SampleVideoBindingImpl
   * forwards invalidation, pending checks, the lifecycle owner and rebind passes to it.
   */
  @NonNull
  public final ExoPlayerSpeedRateContainerBinding speedRateContainer;

  @NonNull
  public final ENPlayView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ToolbarView toolBarView;

  @NonNull
  public final TextView total;

  /**
   * _localFieldCount tells the base class how many observed objects the binding tracks
   * (SampleVideoBindingImpl passes 1 for speedRateContainer); the fields are assigned by parameter
   * position, so callers must pass the views in exactly this order.
   */
  protected SampleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backTiny, ProgressBar bottomProgressbar, TextView current, ImageView fullscreen,
      ImageView ivAudioPlaying, LinearLayout layoutBottom, FrameLayout layoutTop,
      ENDownloadView loading, ImageView lockScreen, RelativeLayout previewLayout,
      SeekBar progress, RelativeLayout rlAudioThumb, ImageView smallClose, TextView speedRate,
      ExoPlayerSpeedRateContainerBinding speedRateContainer, ENPlayView start,
      FrameLayout surfaceContainer, RelativeLayout thumb, ToolbarView toolBarView, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivAudioPlaying = ivAudioPlaying;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.previewLayout = previewLayout;
    this.progress = progress;
    this.rlAudioThumb = rlAudioThumb;
    this.smallClose = smallClose;
    this.speedRate = speedRate;
    this.speedRateContainer = speedRateContainer;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.toolBarView = toolBarView;
    this.total = total;
  }

  @NonNull
  public static SampleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SampleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SampleVideoBinding>inflateInternal(inflater, R.layout.sample_video, root, attachToRoot, component);
  }

  @NonNull
  public static SampleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SampleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SampleVideoBinding>inflateInternal(inflater, R.layout.sample_video, null, false, component);
  }

  @NonNull
  public static SampleVideoBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from sample_video instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SampleVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (SampleVideoBinding)bind(component, view, R.layout.sample_video);
  }
}

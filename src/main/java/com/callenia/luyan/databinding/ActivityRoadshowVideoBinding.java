/*
 * Holds the roadshow video screen's binding: 22 non-null view references captured once at
 * construction, plus five bindable variables. Those variables are the handler activity, the view
 * model, the mark model and two display flags. The setters are abstract, and getters return
 * whatever a setter last stored. Each static inflate or bind method passes
 * R.layout.activity_roadshow_video to ViewDataBinding, which builds the concrete binding for that
 * layout.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callenia.luyan.R;
import com.callenia.luyan.luyan.RoadShowVideoActivity;
import com.callenia.luyan.luyan.roadshowlist.CollectViewModel;
import com.callenia.luyan.luyan.roadshowvideo.RoadShowVideoViewModel;

import me.xiaopan.psts.PagerSlidingTabStrip;

import net.soulwolf.widget.ratiolayout.widget.RatioLinearLayout;
import net.soulwolf.widget.ratiolayout.widget.RatioRelativeLayout;

public abstract class ActivityRoadshowVideoBinding extends ViewDataBinding {

  @NonNull
  public final Button btnFinishCode;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final ImageView homeBack;

  @NonNull
  public final LinearLayout homeLayoutTop;

  @NonNull
  public final ImageView homePlay;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llInviteCode;

  @NonNull
  public final LinearLayout llPredictor;

  @NonNull
  public final TextView noMediaTip;

  @NonNull
  public final RatioLinearLayout rllPlayer;

  /**
   * This field is a FrameLayout taken from binding slot 0 and should not be confused with the
   * binding's root view accessor.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RatioRelativeLayout rrlPlayerAbove;

  @NonNull
  public final PagerSlidingTabStrip slidingTabStrip;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvStartTip;

  @NonNull
  public final TextView tvTalk;

  @NonNull
  public final TextView tvViewer;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Click callbacks read this field when a click happens and skip the action while it is null.
   */
  @Bindable
  protected RoadShowVideoActivity mHandler;

  /**
   * When true, this flag shows the no-media panel. The cover image also treats it as a reason to
   * show.
   */
  @Bindable
  protected boolean mIsNoMedia;

  /**
   * When true, this flag shows the invite-code row. It also counts toward the cover image's shown
   * state.
   */
  @Bindable
  protected boolean mIsInviteCodeNeeded;

  /**
   * The cover URL is read through this model's roadShowInfo LiveData, and the binding observes
   * that LiveData so it re-reads the URL on change.
   */
  @Bindable
  protected RoadShowVideoViewModel mVm;

  /**
   * The implementation's setter only stores this model and requests no rebind.
   */
  @Bindable
  protected CollectViewModel mMarkModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks by local id. The view
   * arguments come in the same order as the public fields and are stored unchanged.
   */
  protected ActivityRoadshowVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFinishCode, EditText etInviteCode, ImageView homeBack, LinearLayout homeLayoutTop,
      ImageView homePlay, TextView homeTitle, ImageView ivCover, ImageView ivMore,
      LinearLayout llInviteCode, LinearLayout llPredictor, TextView noMediaTip,
      RatioLinearLayout rllPlayer, FrameLayout rootView, RatioRelativeLayout rrlPlayerAbove,
      PagerSlidingTabStrip slidingTabStrip, LinearLayout tabContainer, TextView tvCountDown,
      TextView tvInfo, TextView tvStartTip, TextView tvTalk, TextView tvViewer, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinishCode = btnFinishCode;
    this.etInviteCode = etInviteCode;
    this.homeBack = homeBack;
    this.homeLayoutTop = homeLayoutTop;
    this.homePlay = homePlay;
    this.homeTitle = homeTitle;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.llInviteCode = llInviteCode;
    this.llPredictor = llPredictor;
    this.noMediaTip = noMediaTip;
    this.rllPlayer = rllPlayer;
    this.rootView = rootView;
    this.rrlPlayerAbove = rrlPlayerAbove;
    this.slidingTabStrip = slidingTabStrip;
    this.tabContainer = tabContainer;
    this.tvCountDown = tvCountDown;
    this.tvInfo = tvInfo;
    this.tvStartTip = tvStartTip;
    this.tvTalk = tvTalk;
    this.tvViewer = tvViewer;
    this.viewpager = viewpager;
  }

  /**
   * Implementations record a dirty bit and request a rebind, except setMarkModel, which only
   * stores.
   */
  public abstract void setHandler(@Nullable RoadShowVideoActivity handler);

  @Nullable
  public RoadShowVideoActivity getHandler() {
    // The getter returns the stored field directly, so it reflects the last setter call even if no
    // rebind has run yet.
    return mHandler;
  }

  public abstract void setIsNoMedia(boolean isNoMedia);

  public boolean getIsNoMedia() {
    return mIsNoMedia;
  }

  public abstract void setIsInviteCodeNeeded(boolean isInviteCodeNeeded);

  public boolean getIsInviteCodeNeeded() {
    return mIsInviteCodeNeeded;
  }

  public abstract void setVm(@Nullable RoadShowVideoViewModel vm);

  @Nullable
  public RoadShowVideoViewModel getVm() {
    return mVm;
  }

  public abstract void setMarkModel(@Nullable CollectViewModel MarkModel);

  @Nullable
  public CollectViewModel getMarkModel() {
    return mMarkModel;
  }

  @NonNull
  public static ActivityRoadshowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses DataBindingUtil's default component, so callers that don't supply one get
    // the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoadshowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true, or only uses root
    // for layout params otherwise, and returns the binding for the new hierarchy.
    return ViewDataBinding.<ActivityRoadshowVideoBinding>inflateInternal(inflater, R.layout.activity_roadshow_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoadshowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoadshowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root view gets no parent-derived layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<ActivityRoadshowVideoBinding>inflateInternal(inflater, R.layout.activity_roadshow_video, null, false, component);
  }

  @NonNull
  public static ActivityRoadshowVideoBinding bind(@NonNull View view) {
    // This overload binds a view hierarchy that was inflated elsewhere, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoadshowVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_roadshow_video, because the
    // layout id is passed along to the binding lookup.
    return (ActivityRoadshowVideoBinding)bind(component, view, R.layout.activity_roadshow_video);
  }
}

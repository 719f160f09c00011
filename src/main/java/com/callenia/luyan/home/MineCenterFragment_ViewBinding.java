/*
 * Wires a MineCenterFragment to its inflated layout: the constructor looks up each view by id
 * inside source, stores it in the fragment's fields, and gives fourteen of them a click listener
 * that forwards to the fragment's single onClick(View). The binding keeps its own references to
 * those fourteen views so that unbind can later detach the listeners, and it holds the fragment in
 * target until then. Construction must happen once the layout exists, and unbind may run only
 * once; a missing view, a view of the wrong type or a second unbind each throws.
 */
package com.callenia.luyan.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.callenia.luyan.R;

public class MineCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private MineCenterFragment target;

  /**
   * Click-bound view kept only so unbind can remove its listener; each View field below serves the
   * same purpose for its own id.
   */
  private View fansView;

  private View followsView;

  private View loginView;

  private View headView;

  private View shareView;

  private View rightView;

  private View irView;

  private View shimingView;

  private View rssView;

  private View appointView;

  private View markedView;

  private View myMeetingView;

  private View contactView;

  private View feedbackView;

  public MineCenterFragment_ViewBinding(final MineCenterFragment target, View source) {
    this.target = target;

    // Reused holder for each click-bound view between its lookup, its cast and its listener setup.
    View view;
    // findRequiredViewAsType throws an IllegalStateException quoting the description string if the
    // id is not found under source or the view is not a TextView, so the layout and the field
    // types must stay in step.
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickName'", TextView.class);
    // The view is looked up once, then cast for the field and reused for the listener, so the
    // field and the click handling refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'mFavourites' and method 'onClick'");
    target.mFavourites = Utils.castView(view, R.id.tv_fans, "field 'mFavourites'", TextView.class);
    fansView = view;
    // DebouncingOnClickListener ignores a click while an earlier click from any such listener is
    // still pending on the main thread, so a double tap reaches target.onClick only once; the
    // fragment tells the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follows, "field 'mFollowers' and method 'onClick'");
    target.mFollowers = Utils.castView(view, R.id.tv_follows, "field 'mFollowers'", TextView.class);
    followsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mLogin' and method 'onClick'");
    target.mLogin = Utils.castView(view, R.id.tv_login, "field 'mLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlUnLogin = Utils.findRequiredViewAsType(source, R.id.top_layout_unlogin, "field 'rlUnLogin'", RelativeLayout.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'rlLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mAavatar' and method 'onClick'");
    target.mAavatar = Utils.castView(view, R.id.iv_head, "field 'mAavatar'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_ir_tip = Utils.findRequiredViewAsType(source, R.id.tv_ir_tip, "field 'tv_ir_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layout_share' and method 'onClick'");
    // layout_share is typed as a plain View, so no cast is made here; myCompanyLayout below is
    // handled the same way.
    target.layout_share = view;
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no type check, so any view type is accepted for this id.
    target.mUserInfoRootView = Utils.findRequiredView(source, R.id.user_info_rootview, "field 'mUserInfoRootView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'scrollView'", ScrollView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'toolbarRight' and method 'onClick'");
    target.toolbarRight = Utils.castView(view, R.id.iv_right, "field 'toolbarRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ir, "field 'myCompanyLayout' and method 'onClick'");
    target.myCompanyLayout = view;
    irView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_shiming, "field 'layoutShiming' and method 'onClick'");
    target.layoutShiming = Utils.castView(view, R.id.layout_shiming, "field 'layoutShiming'", LinearLayout.class);
    shimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    // This and the next five views are bound only for clicks: the fragment gets no field for them,
    // just the listener and this binding's reference.
    view = Utils.findRequiredView(source, R.id.layout_rss, "method 'onClick'");
    rssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_appoint, "method 'onClick'");
    appointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_marked, "method 'onClick'");
    markedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_meeting, "method 'onClick'");
    myMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact, "method 'onClick'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target first makes a second call fail fast instead of
    // writing into the fragment again.
    MineCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old view tree so those views can
    // be collected once the fragment's view is destroyed.
    target.mNickName = null;
    target.mFavourites = null;
    target.mFollowers = null;
    target.mLogin = null;
    target.rlUnLogin = null;
    target.rlLogin = null;
    target.mAavatar = null;
    target.tv_ir_tip = null;
    target.layout_share = null;
    target.mUserInfoRootView = null;
    target.scrollView = null;
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.myCompanyLayout = null;
    target.mSwipeToLoadLayout = null;
    target.layoutShiming = null;
    target.ivVip = null;

    // Each listener is removed before the reference is dropped, so a view that outlives the
    // binding no longer calls into the fragment; all fourteen were assigned in the constructor, so
    // none is null here.
    fansView.setOnClickListener(null);
    fansView = null;
    followsView.setOnClickListener(null);
    followsView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    headView.setOnClickListener(null);
    headView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    irView.setOnClickListener(null);
    irView = null;
    shimingView.setOnClickListener(null);
    shimingView = null;
    rssView.setOnClickListener(null);
    rssView = null;
    appointView.setOnClickListener(null);
    appointView = null;
    markedView.setOnClickListener(null);
    markedView = null;
    myMeetingView.setOnClickListener(null);
    myMeetingView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}

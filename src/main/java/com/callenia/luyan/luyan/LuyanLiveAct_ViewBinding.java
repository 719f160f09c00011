/*
 * Fills LuyanLiveAct's six view fields: title, duration, member count, the camera preview frame,
 * the GL preview surface and the danmaku view. It also sends clicks on the close and switch
 * buttons to target.onClick. The two button views are kept in fields so that unbind can remove
 * their listeners after it clears the view fields. unbind may run once, and views must be bound
 * before it is called.
 */
package com.callenia.luyan.luyan;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.luyan.R;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

public class LuyanLiveAct_ViewBinding implements Unbinder {
  private LuyanLiveAct target;

  /**
   * Kept only so unbind can reach these buttons and remove their click listeners.
   */
  private View btnClose;
  private View btnSwitch;

  public LuyanLiveAct_ViewBinding(LuyanLiveAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public LuyanLiveAct_ViewBinding(final LuyanLiveAct target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_member_count = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tv_member_count'", TextView.class);
    target.mAspectFrameLayout = Utils.findRequiredViewAsType(source, R.id.cameraPreview_afl, "field 'mAspectFrameLayout'", AspectFrameLayout.class);
    target.mCameraPreviewFrameView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'mCameraPreviewFrameView'", GLSurfaceView.class);
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.danmaku_view, "field 'mDanmakuView'", DanmakuView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnClose = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one, so a
    // double tap on close or switch runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same target.onClick and pass the view that was clicked.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch, "method 'onClick'");
    btnSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LuyanLiveAct target = this.target;
    // Reached if unbind is called twice, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_duration = null;
    target.tv_member_count = null;
    target.mAspectFrameLayout = null;
    target.mCameraPreviewFrameView = null;
    target.mDanmakuView = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity through
    // the anonymous listeners after unbinding.
    btnClose.setOnClickListener(null);
    btnClose = null;
    btnSwitch.setOnClickListener(null);
    btnSwitch = null;
  }
}

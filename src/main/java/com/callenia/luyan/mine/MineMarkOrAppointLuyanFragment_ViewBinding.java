/*
 * Connects the fragment's view fields to their views by id, and disconnects them again. The
 * constructor looks up every field in the inflated root and fails if a view is missing or has the
 * wrong type, and unbind sets them all back to null.
 */
package com.callenia.luyan.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.callenia.luyan.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class MineMarkOrAppointLuyanFragment_ViewBinding implements Unbinder {
  private MineMarkOrAppointLuyanFragment target;

  /**
   * Reached through ButterKnife.bind with the fragment's root view in onCreateView, before
   * initView touches any field.
   */
  public MineMarkOrAppointLuyanFragment_ViewBinding(MineMarkOrAppointLuyanFragment target,
      View source) {
    this.target = target;

    // The description string names the field in the error thrown when the id is absent from the
    // layout.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", RecyclerView.class);
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.tv_list_null = Utils.findRequiredViewAsType(source, R.id.tv_list_null, "field 'tv_list_null'", TextView.class);
    target.layout_empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.btn_empty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btn_empty'", FancyButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.tv_goto_furure = Utils.findRequiredViewAsType(source, R.id.tv_goto_future, "field 'tv_goto_furure'", TextView.class);
  }

  @Override
  public void unbind() {
    MineMarkOrAppointLuyanFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.listView = null;
    target.loading_layout = null;
    target.tv_list_null = null;
    target.layout_empty = null;
    target.btn_empty = null;
    target.tv_title = null;
    target.mToolBar = null;
    target.tv_goto_furure = null;
  }
}

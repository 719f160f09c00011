/*
 * Connects UserFanceFragment's six view fields to the views with matching ids in an inflated
 * layout, and clears them again on unbind.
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

public class UserFanceFragment_ViewBinding implements Unbinder {
  private UserFanceFragment target;

  /**
   * Each lookup fails at bind time if its id is missing or the view has the wrong type, and the
   * field name in the message says which one failed.
   */
  public UserFanceFragment_ViewBinding(UserFanceFragment target, View source) {
    this.target = target;

    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", RecyclerView.class);
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.tv_list_null = Utils.findRequiredViewAsType(source, R.id.tv_list_null, "field 'tv_list_null'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UserFanceFragment target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.listView = null;
    target.loading_layout = null;
    target.tv_list_null = null;
    target.tv_title = null;
    target.mToolBar = null;
  }
}

/*
 * Finds the history screen's swipe container, list, loading view, title and toolbar in the
 * inflated layout and assigns them to the fragment's fields; unbind nulls those fields again so
 * the fragment stops holding the views.
 */
package com.callenia.luyan.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.callenia.luyan.R;

public class LuYanHisFragment_ViewBinding implements Unbinder {
  private LuYanHisFragment target;

  /**
   * source must be the root containing every listed id; a lookup whose id is missing, or whose
   * view has another type, throws rather than leaving a field null.
   */
  public LuYanHisFragment_ViewBinding(LuYanHisFragment target, View source) {
    this.target = target;

    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", RecyclerView.class);
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LuYanHisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails the check above and throws.
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.listView = null;
    target.loading_layout = null;
    target.tv_title = null;
    target.mToolBar = null;
  }
}

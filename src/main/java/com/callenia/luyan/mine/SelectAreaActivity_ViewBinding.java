/*
 * Binds SelectAreaActivity's views into its fields and clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one looks up each of the six
 * ids in the given root and assigns the result. A lookup that finds no view, or a view of the
 * wrong class, throws an exception that names the field, so the layout must contain all six ids.
 * unbind nulls the same fields.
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

public class SelectAreaActivity_ViewBinding implements Unbinder {
  private SelectAreaActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set before this
   * runs.
   */
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAreaActivity_ViewBinding(SelectAreaActivity target, View source) {
    this.target = target;

    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", RecyclerView.class);
    // loading_layout is looked up as a plain View, so no class check is made for it.
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.tv_list_null = Utils.findRequiredViewAsType(source, R.id.tv_list_null, "field 'tv_list_null'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SelectAreaActivity target = this.target;
    // A second unbind call throws here, because the first call has already cleared target.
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

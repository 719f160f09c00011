/*
 * Fills AudienceListAct's six view fields by looking up their ids under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. ButterKnife's required lookups stop with an exception, naming the field, if an id is
 * missing or the view has the wrong type.
 */
package com.callenia.luyan.luyan;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.callenia.luyan.R;

public class AudienceListAct_ViewBinding implements Unbinder {
  private AudienceListAct target;

  public AudienceListAct_ViewBinding(AudienceListAct target) {
    // Searches the whole window, so every id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AudienceListAct_ViewBinding(AudienceListAct target, View source) {
    this.target = target;
    target.listview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listview'",  RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'",  SwipeToLoadLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'",  TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'",  Toolbar.class);
    target.tv_list_null = Utils.findRequiredViewAsType(source, R.id.tv_list_null, "field 'tv_list_null'",  TextView.class);
    // loading_layout is looked up as a plain View, with no type check, because only its visibility
    // is changed.
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
  }

  @Override
  public void unbind() {
    AudienceListAct target = this.target;
    // unbind works only once: target is set to null first, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.mSwipeToLoadLayout = null;
    target.tv_title = null;
    target.mToolBar = null;
    target.tv_list_null = null;
    target.loading_layout = null;
  }
}

/*
 * Butter Knife view binding for CompanyListV2Activity. The constructors look up each @BindView
 * field's view by id and assign it to the activity, and unbind clears those fields again.
 */
package com.callenia.luyan.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.luyan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import me.yokeyword.indexablerv.IndexableLayout;

public class CompanyListV2Activity_ViewBinding implements Unbinder {
  private CompanyListV2Activity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public CompanyListV2Activity_ViewBinding(CompanyListV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyListV2Activity_ViewBinding(CompanyListV2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error message.
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.il_company_list, "field 'indexableLayout'", IndexableLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.iv_industry = Utils.findRequiredViewAsType(source, R.id.iv_industry, "field 'iv_industry'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.nsl_no_data = Utils.findRequiredViewAsType(source, R.id.nsl_no_data, "field 'nsl_no_data'", NestedScrollView.class);
  }

  /**
   * Can be called only once. The first call nulls target, so a second call throws
   * IllegalStateException. Setting the fields to null drops the activity's references to the
   * views.
   */
  @Override
  public void unbind() {
    CompanyListV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexableLayout = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.iv_industry = null;
    target.mAppBarLayout = null;
    target.rl_no_data = null;
    target.nsl_no_data = null;
  }
}

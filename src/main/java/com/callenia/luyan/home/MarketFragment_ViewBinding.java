/*
 * Finds the market screen's toolbar, both tab strips, view pager and right-hand image in the
 * inflated layout and stores them in the fragment; unbind releases them, and it may be called once
 * per binding.
 */
package com.callenia.luyan.home;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.luyan.R;
import com.google.android.material.tabs.TabLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MarketFragment_ViewBinding implements Unbinder {
  private MarketFragment target;

  /**
   * Each lookup throws if its id is absent under source or the view is not the requested class, so
   * a completed constructor leaves all five fields non-null.
   */
  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayoutTop = Utils.findRequiredViewAsType(source, R.id.tablayout_top, "field 'tablayoutTop'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_main_home, "field 'viewPager'", ViewPager.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.stablayoutTop = Utils.findRequiredViewAsType(source, R.id.smarttablayout_top, "field 'stablayoutTop'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    MarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeat unbind fail at the check above
    // instead of silently passing.
    this.target = null;

    target.toolbar = null;
    target.tablayoutTop = null;
    target.viewPager = null;
    target.ivRight = null;
    target.stablayoutTop = null;
  }
}

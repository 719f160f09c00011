/*
 * Looks up, by id in the inflated layout, the four views the fragment annotates and assigns them
 * to its fields; unbind clears those fields again and may run only once per binding.
 */
package com.callenia.luyan.company;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.callenia.luyan.R;
import com.callenia.luyan.view.CustomCompanyMessageView;

public class CompanyQAFragment_ViewBinding implements Unbinder {
  private CompanyQAFragment target;

  /**
   * Each lookup throws if the id is missing or, for typed lookups, has the wrong view type, with
   * the quoted field name in the message.
   */
  public CompanyQAFragment_ViewBinding(CompanyQAFragment target, View source) {
    this.target = target;

    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", RecyclerView.class);
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.customCompanyMessageView = Utils.findRequiredViewAsType(source, R.id.ccmv_null, "field 'customCompanyMessageView'", CustomCompanyMessageView.class);
  }

  @Override
  public void unbind() {
    CompanyQAFragment target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.listView = null;
    target.loading_layout = null;
    target.customCompanyMessageView = null;
  }
}

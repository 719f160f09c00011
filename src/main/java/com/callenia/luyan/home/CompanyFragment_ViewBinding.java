/*
 * Fills the fragment's RecyclerView and TextView fields from the inflated view, failing if either
 * id is missing; unbind nulls both fields and forgets the fragment, and a second call throws
 * IllegalStateException.
 */
package com.callenia.luyan.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.luyan.R;

public class CompanyFragment_ViewBinding implements Unbinder {
  private CompanyFragment target;

  public CompanyFragment_ViewBinding(CompanyFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_company_parent, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_recycle_flag, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextView = null;
  }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): names the footer
// layout and its loading, failed and ended views, and shows the one of the current status.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
  public static final int STATUS_DEFAULT = 1;
  public static final int STATUS_LOADING = 2;
  public static final int STATUS_FAIL = 3;
  public static final int STATUS_END = 4;

  /** Shows the view of the status and hides the others. */
  public void convert(BaseViewHolder holder, int status) {
    show(holder, getLoadingViewId(), status == STATUS_LOADING || status == STATUS_DEFAULT);
    show(holder, getLoadFailViewId(), status == STATUS_FAIL);
    show(holder, getLoadEndViewId(), status == STATUS_END);
  }

  private static void show(BaseViewHolder holder, int id, boolean visible) {
    View view = holder.itemView.findViewById(id);
    if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
  public abstract int getLayoutId();

  protected abstract int getLoadingViewId();

  protected abstract int getLoadFailViewId();

  protected abstract int getLoadEndViewId();
}

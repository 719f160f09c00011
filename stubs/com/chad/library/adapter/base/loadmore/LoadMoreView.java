// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): names the footer
// layout and its loading, failed and ended views.
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {
  public abstract int getLayoutId();

  protected abstract int getLoadingViewId();

  protected abstract int getLoadFailViewId();

  protected abstract int getLoadEndViewId();
}

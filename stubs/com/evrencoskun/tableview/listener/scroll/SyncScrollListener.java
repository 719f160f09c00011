// Stand-in for TableView (com.evrencoskun.tableview): moves a group of lists together, so that
// each scroll of one of them is applied to the others.
package com.evrencoskun.tableview.listener.scroll;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

class SyncScrollListener extends RecyclerView.OnScrollListener {
  private final List<RecyclerView> lists = new ArrayList<>();
  private final boolean horizontal;
  private boolean syncing;

  SyncScrollListener(boolean horizontal) {
    this.horizontal = horizontal;
  }

  void add(RecyclerView list) {
    if (!lists.contains(list)) {
      lists.add(list);
      list.addOnScrollListener(this);
    }
  }

  @Override
  public void onScrolled(@NonNull RecyclerView source, int dx, int dy) {
    if (syncing) return;
    syncing = true;
    for (RecyclerView other : lists) {
      if (other != source && other.isAttachedToWindow()) {
        other.scrollBy(horizontal ? dx : 0, horizontal ? 0 : dy);
      }
    }
    syncing = false;
  }
}

// Stand-in for TableView (com.evrencoskun.tableview): scrolls the row header and the cells
// together.
package com.evrencoskun.tableview.listener.scroll;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.ITableView;

public class VerticalRecyclerViewListener extends RecyclerView.SimpleOnItemTouchListener {
  public VerticalRecyclerViewListener(ITableView tableView) {
    SyncScrollListener sync = new SyncScrollListener(false);
    sync.add(tableView.getRowHeaderRecyclerView());
    sync.add(tableView.getCellRecyclerView());
  }
}

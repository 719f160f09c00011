// Stand-in for TableView (com.evrencoskun.tableview): scrolls the column header and every row of
// cells together.
package com.evrencoskun.tableview.listener.scroll;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.ITableView;

public class HorizontalRecyclerViewListener extends RecyclerView.SimpleOnItemTouchListener {
  private final SyncScrollListener sync = new SyncScrollListener(true);

  public HorizontalRecyclerViewListener(ITableView tableView) {
    sync.add(tableView.getColumnHeaderRecyclerView());
  }

  /** Adds a row of cells to the lists that scroll with the column header. */
  public void addRow(RecyclerView row) {
    sync.add(row);
  }
}

// Stand-in for TableView (com.evrencoskun.tableview): lets a tap inside a column header reach the
// header's own views.
package com.evrencoskun.tableview.listener.itemclick;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.ITableView;

public class ColumnHeaderRecyclerViewItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
  public ColumnHeaderRecyclerViewItemClickListener(RecyclerView recyclerView, ITableView tableView) {
  }
}

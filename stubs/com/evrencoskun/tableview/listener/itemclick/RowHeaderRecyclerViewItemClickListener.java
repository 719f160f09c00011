// Stand-in for TableView (com.evrencoskun.tableview): lets a tap inside a row header reach the
// header's own views.
package com.evrencoskun.tableview.listener.itemclick;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.ITableView;

public class RowHeaderRecyclerViewItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
  public RowHeaderRecyclerViewItemClickListener(RecyclerView recyclerView, ITableView tableView) {
  }
}

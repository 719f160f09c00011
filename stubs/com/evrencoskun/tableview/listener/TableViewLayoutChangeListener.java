// Stand-in for TableView (com.evrencoskun.tableview): re-aligns the rows when the table's lists
// are laid out again.
package com.evrencoskun.tableview.listener;

import android.view.View;

import com.evrencoskun.tableview.ITableView;

public class TableViewLayoutChangeListener implements View.OnLayoutChangeListener {
  private final ITableView tableView;

  public TableViewLayoutChangeListener(ITableView tableView) {
    this.tableView = tableView;
  }

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
      int oldTop, int oldRight, int oldBottom) {
    tableView.syncRowsWithColumnHeader();
  }
}

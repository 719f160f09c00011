// Stand-in for TableView (com.evrencoskun.tableview): the table its listeners and adapter talk to.
package com.evrencoskun.tableview;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.listener.scroll.HorizontalRecyclerViewListener;

public interface ITableView {
  RecyclerView getCellRecyclerView();

  RecyclerView getColumnHeaderRecyclerView();

  RecyclerView getRowHeaderRecyclerView();

  HorizontalRecyclerViewListener getHorizontalRecyclerViewListener();

  /** Width set for a column, or -1 when its views keep their own. */
  int getColumnWidth(int column);

  /** Brings a row of cells to the column header's horizontal position. */
  void syncRowWithColumnHeader(RecyclerView row);

  /** Brings every row of cells to the column header's horizontal position. */
  void syncRowsWithColumnHeader();
}

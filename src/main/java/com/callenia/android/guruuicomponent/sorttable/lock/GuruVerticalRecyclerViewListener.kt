package com.callenia.android.guruuicomponent.sorttable.lock

import com.evrencoskun.tableview.ITableView
import com.evrencoskun.tableview.listener.scroll.VerticalRecyclerViewListener

/** Keeps the row header and the cells of a GuruTableView at the same vertical offset. */
class GuruVerticalRecyclerViewListener(tableView: ITableView) : VerticalRecyclerViewListener(tableView)

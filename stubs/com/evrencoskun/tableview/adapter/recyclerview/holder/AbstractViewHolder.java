// Stand-in for TableView (com.evrencoskun.tableview): the holder of a header or cell view.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
  public AbstractViewHolder(View itemView) {
    super(itemView);
  }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): the adapter whose
// rows the caller's ItemTouchHelper drags; it is the plain adapter over the same data list.
package com.chad.library.adapter.base;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
  public BaseItemDraggableAdapter(int layoutResId, @Nullable List<T> data) {
    super(layoutResId, data);
  }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): compares the
// adapter's list with a new one item by item.
package com.chad.library.adapter.base.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickDiffCallback<T> extends DiffUtil.Callback {
  private final List<T> newList;
  private List<T> oldList = new ArrayList<>();

  public BaseQuickDiffCallback(List<T> newList) {
    this.newList = newList == null ? new ArrayList<>() : newList;
  }

  public List<T> getNewList() {
    return newList;
  }

  public void setOldList(List<T> oldList) {
    this.oldList = oldList;
  }

  @Override
  public int getOldListSize() {
    return oldList.size();
  }

  @Override
  public int getNewListSize() {
    return newList.size();
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    return areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
  }

  protected abstract boolean areItemsTheSame(T oldItem, T newItem);

  protected abstract boolean areContentsTheSame(T oldItem, T newItem);
}

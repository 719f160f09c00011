// Stand-in for zhy flowlayout (com.zhy.view.flowlayout): makes the view of each tag of a
// TagFlowLayout from its list.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
  private final List<T> datas;
  private Runnable onChanged;

  /** The list is kept, not copied: later changes to it show after notifyDataChanged(). */
  public TagAdapter(List<T> datas) {
    this.datas = datas;
  }

  public abstract View getView(FlowLayout parent, int position, T t);

  /** Makes all the tag views again. */
  public void notifyDataChanged() {
    if (onChanged != null) {
      onChanged.run();
    }
  }

  int getCount() {
    return datas == null ? 0 : datas.size();
  }

  T getItem(int position) {
    return datas.get(position);
  }

  void setOnChanged(Runnable onChanged) {
    this.onChanged = onChanged;
  }
}

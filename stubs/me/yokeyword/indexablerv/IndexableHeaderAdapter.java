// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): rows shown above the lettered
// groups of an IndexableLayout, under their own index and optional title row. It keeps its own
// copy of the items.
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableHeaderAdapter<T> {
  private final String index;
  private final String indexTitle;
  private final List<T> datas = new ArrayList<>();
  final Watchers watchers = new Watchers();

  /** index is shown in the letter bar, indexTitle as a title row; either may be null. */
  public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
    this.index = index;
    this.indexTitle = indexTitle;
    if (datas != null) {
      this.datas.addAll(datas);
    }
  }

  /** The view type of these rows, different from every other adapter's in the same layout. */
  public abstract int getItemViewType();

  public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

  public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

  public void addData(T data) {
    datas.add(data);
    notifyDataSetChanged();
  }

  public void removeData(T data) {
    datas.remove(data);
    notifyDataSetChanged();
  }

  public void notifyDataSetChanged() {
    watchers.tell();
  }

  String getIndex() {
    return index;
  }

  String getIndexTitle() {
    return indexTitle;
  }

  List<T> getItems() {
    return datas;
  }

  /**
   * A tap on one of these rows; a header over indexed items passes it to their listeners. Returns
   * whether a long tap was taken.
   */
  boolean onItemClick(RecyclerView.ViewHolder holder, int position, boolean longClick) {
    return false;
  }
}

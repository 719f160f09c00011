// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): makes and fills the letter title
// rows and the item rows of an IndexableLayout, and holds its items and click listeners.
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
  public interface OnItemContentClickListener<T> {
    void onItemClick(View v, int originalPosition, int currentPosition, T entity);
  }

  public interface OnItemContentLongClickListener<T> {
    boolean onItemLongClick(View v, int originalPosition, int currentPosition, T entity);
  }

  private List<T> datas = new ArrayList<>();
  final Watchers watchers = new Watchers();
  OnItemContentClickListener<T> clickListener;
  OnItemContentLongClickListener<T> longClickListener;

  public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

  public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

  public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

  public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

  /** The list is kept, not copied: later changes to it show after notifyDataSetChanged(). */
  public void setDatas(List<T> datas) {
    this.datas = datas == null ? new ArrayList<>() : datas;
    notifyDataSetChanged();
  }

  public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
    clickListener = listener;
  }

  public void setOnItemContentLongClickListener(OnItemContentLongClickListener<T> listener) {
    longClickListener = listener;
  }

  /** Regroups the items and redraws the layouts showing them. */
  public void notifyDataSetChanged() {
    watchers.tell();
  }

  List<T> getItems() {
    return datas;
  }
}

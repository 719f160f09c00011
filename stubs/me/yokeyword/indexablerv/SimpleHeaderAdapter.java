// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): a header block of items drawn
// with an IndexableAdapter's rows, such as a starred or common group; taps reach that adapter's
// listeners.
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SimpleHeaderAdapter<T extends IndexableEntity> extends IndexableHeaderAdapter<T> {
  private final IndexableAdapter<T> adapter;

  public SimpleHeaderAdapter(IndexableAdapter<T> adapter, String index, String indexTitle,
      List<T> datas) {
    super(index, indexTitle, datas);
    this.adapter = adapter;
  }

  @Override
  public int getItemViewType() {
    return Integer.MAX_VALUE - 3;
  }

  @Override
  public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
    return adapter.onCreateContentViewHolder(parent);
  }

  @Override
  public void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity) {
    adapter.onBindContentViewHolder(holder, entity);
  }

  @Override
  boolean onItemClick(RecyclerView.ViewHolder holder, int position, boolean longClick) {
    T entity = getItems().get(position);
    int current = holder.getBindingAdapterPosition();
    if (longClick) {
      return adapter.longClickListener != null
          && adapter.longClickListener.onItemLongClick(holder.itemView, position, current, entity);
    }
    if (adapter.clickListener != null) {
      adapter.clickListener.onItemClick(holder.itemView, position, current, entity);
    }
    return true;
  }
}

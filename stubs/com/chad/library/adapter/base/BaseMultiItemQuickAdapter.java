// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a list adapter
// whose items each say their row kind (MultiItemEntity); every kind is registered with its layout
// through addItemType() in the constructor, and a row of that kind is inflated from that layout.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
    extends BaseQuickAdapter<T, K> {
  private final SparseIntArray layouts = new SparseIntArray();

  public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
    super(data);
  }

  protected void addItemType(int type, @LayoutRes int layoutResId) {
    layouts.put(type, layoutResId);
  }

  @Override
  protected int getDefItemViewType(int position) {
    return mData.get(position).getItemType();
  }

  @Override
  protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
    return createBaseViewHolder(parent, layouts.get(viewType));
  }
}

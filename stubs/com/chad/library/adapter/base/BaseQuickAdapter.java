// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a list adapter
// over a data list whose rows are inflated from one layout and filled by convert(); holders of the
// adapter's own holder type are made for each row, and taps on a row reach the item listener.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  protected Context mContext;
  protected LayoutInflater mLayoutInflater;
  protected int mLayoutResId;
  protected List<T> mData;
  private OnItemClickListener onItemClickListener;
  private LoadMoreView loadMoreView;

  public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
    mData = data == null ? new ArrayList<>() : data;
    if (layoutResId != 0) {
      mLayoutResId = layoutResId;
    }
  }

  public BaseQuickAdapter(@Nullable List<T> data) {
    this(0, data);
  }

  public BaseQuickAdapter(int layoutResId) {
    this(layoutResId, null);
  }

  @NonNull
  public List<T> getData() {
    return mData;
  }

  @Nullable
  public T getItem(int position) {
    return position >= 0 && position < mData.size() ? mData.get(position) : null;
  }

  public int getHeaderLayoutCount() {
    return 0;
  }

  public void setLoadMoreView(LoadMoreView loadMoreView) {
    this.loadMoreView = loadMoreView;
  }

  public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
    onItemClickListener = listener;
  }

  public void setNewData(@Nullable List<T> data) {
    mData = data == null ? new ArrayList<>() : data;
    notifyDataSetChanged();
  }

  public void setNewDiffData(@NonNull DiffUtil.DiffResult diffResult, @NonNull List<T> newData) {
    mData = newData;
    diffResult.dispatchUpdatesTo(this);
  }

  public void setNewDiffData(@NonNull BaseQuickDiffCallback<T> baseQuickDiffCallback, boolean detectMoves) {
    baseQuickDiffCallback.setOldList(mData);
    setNewDiffData(DiffUtil.calculateDiff(baseQuickDiffCallback, detectMoves), baseQuickDiffCallback.getNewList());
  }

  public void addData(int position, @NonNull T data) {
    mData.add(position, data);
    notifyItemInserted(position + getHeaderLayoutCount());
  }

  public void addData(@NonNull T data) {
    addData(mData.size(), data);
  }

  public void addData(int position, @NonNull Collection<? extends T> newData) {
    mData.addAll(position, newData);
    notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
  }

  public void addData(@NonNull Collection<? extends T> newData) {
    addData(mData.size(), newData);
  }

  public void setData(int index, @NonNull T data) {
    mData.set(index, data);
    notifyItemChanged(index + getHeaderLayoutCount());
  }

  public void replaceData(@NonNull Collection<? extends T> data) {
    if (data != mData) {
      mData.clear();
      mData.addAll(data);
    }
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  @NonNull
  @Override
  public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    mLayoutInflater = LayoutInflater.from(mContext);
    K holder = onCreateDefViewHolder(parent, viewType);
    holder.itemView.setOnClickListener(v -> {
      int position = holder.getBindingAdapterPosition();
      if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
        onItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
      }
    });
    return holder;
  }

  protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
    return createBaseViewHolder(parent, mLayoutResId);
  }

  protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
    return createBaseViewHolder(getItemView(layoutResId, parent));
  }

  protected View getItemView(int layoutResId, ViewGroup parent) {
    return mLayoutInflater.inflate(layoutResId, parent, false);
  }

  /** Makes a holder of the type this adapter declares for K, or a plain BaseViewHolder. */
  @SuppressWarnings("unchecked")
  protected K createBaseViewHolder(View view) {
    Class<?> holderClass = holderClass();
    if (holderClass != null) {
      try {
        Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
        constructor.setAccessible(true);
        return (K) constructor.newInstance(view);
      } catch (ReflectiveOperationException ignored) {
        // a holder type without a (View) constructor: fall back to the plain holder
      }
    }
    return (K) new BaseViewHolder(view);
  }

  private Class<?> holderClass() {
    for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
      Type type = c.getGenericSuperclass();
      if (type instanceof ParameterizedType) {
        for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
          Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
          if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
            return (Class<?>) raw;
          }
        }
      }
    }
    return null;
  }

  @Override
  public void onBindViewHolder(@NonNull K holder, int position) {
    convert(holder, getItem(position - getHeaderLayoutCount()));
  }

  protected abstract void convert(@NonNull K helper, T item);
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a list adapter
// over a data list whose rows are inflated from one layout and filled by convert(); holders of the
// adapter's own holder type are made for each row, and taps on a row reach the item listener. One
// header and one footer row may wrap the data, and a load-more row at the end asks its listener for
// the next page when it comes into view, until the caller reports the last page.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/**
 * A RecyclerView adapter over mData: an optional header row and footer row, each a vertical
 * LinearLayout that holds every view added, wrap the data rows. After them comes a load-more row
 * whose status moves between default, loading, end and fail. Binding that row in its default
 * status marks it loading and posts onLoadMoreRequested; the caller then reports the result
 * through loadMoreComplete, loadMoreEnd or loadMoreFail. Row positions passed to listeners and to
 * convert() have the header row subtracted.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface SpanSizeLookup {
    int getSpanSize(androidx.recyclerview.widget.GridLayoutManager gridLayoutManager, int position);
  }

  public interface RequestLoadMoreListener {
    void onLoadMoreRequested();
  }

  public static final int HEADER_VIEW = 0x00000111;
  public static final int LOADING_VIEW = 0x00000222;
  public static final int FOOTER_VIEW = 0x00000333;

  protected Context mContext;
  protected LayoutInflater mLayoutInflater;
  protected int mLayoutResId;
  protected List<T> mData;
  private OnItemClickListener onItemClickListener;
  /**
   * Null until setLoadMoreView is called, and getLoadMoreViewCount gives no load-more row while it
   * is null, so a listener alone never gets asked for a page in this stub; the library's adapter
   * starts with a default load-more view instead.
   */
  private LoadMoreView loadMoreView;
  private OnItemChildClickListener onItemChildClickListener;
  private RequestLoadMoreListener requestLoadMoreListener;
  /** Kept for views registered for long clicks; none of the app's rows register one. */
  private OnItemChildLongClickListener onItemChildLongClickListener;
  private SpanSizeLookup spanSizeLookup;
  private LinearLayout headerLayout;
  private LinearLayout footerLayout;
  private int loadMoreStatus = LoadMoreView.STATUS_DEFAULT;
  private boolean loading;
  private boolean loadMoreEndGone;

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
    return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
  }

  public int getFooterLayoutCount() {
    return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
  }

  private int getLoadMoreViewCount() {
    return requestLoadMoreListener == null || loadMoreView == null || mData.isEmpty()
        || loadMoreEndGone ? 0 : 1;
  }

  public int addHeaderView(View header) {
    if (headerLayout == null) {
      headerLayout = new LinearLayout(header.getContext());
      headerLayout.setOrientation(LinearLayout.VERTICAL);
      headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    headerLayout.addView(header);
    notifyDataSetChanged();
    return headerLayout.getChildCount() - 1;
  }

  public int addFooterView(View footer) {
    if (footerLayout == null) {
      footerLayout = new LinearLayout(footer.getContext());
      footerLayout.setOrientation(LinearLayout.VERTICAL);
      footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    footerLayout.addView(footer);
    notifyDataSetChanged();
    return footerLayout.getChildCount() - 1;
  }

  /**
   * The recyclerView argument is ignored in this stub, while the library's adapter uses it to keep
   * that RecyclerView as its own when none is set yet.
   */
  public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
    this.requestLoadMoreListener = listener;
    loadMoreStatus = LoadMoreView.STATUS_DEFAULT;
    loading = false;
  }

  public boolean isLoading() {
    return loading;
  }

  /** The page asked for has arrived; the next one may be asked for. */
  public void loadMoreComplete() {
    loading = false;
    loadMoreStatus = LoadMoreView.STATUS_DEFAULT;
    if (loadMoreEndGone) {
      loadMoreEndGone = false;
      notifyDataSetChanged();
      return;
    }
    notifyItemChanged(getLoadMoreRow());
  }

  /** There is no further page; the row shows its end view. */
  public void loadMoreEnd() {
    loading = false;
    loadMoreStatus = LoadMoreView.STATUS_END;
    notifyItemChanged(getLoadMoreRow());
  }

  /** As loadMoreEnd(); with gone the row is taken away instead, until a page arrives again. */
  public void loadMoreEnd(boolean gone) {
    loadMoreEnd();
    if (gone) {
      loadMoreEndGone = true;
      notifyDataSetChanged();
    }
  }

  public void loadMoreFail() {
    loading = false;
    loadMoreStatus = LoadMoreView.STATUS_FAIL;
    notifyItemChanged(getLoadMoreRow());
  }

  private int getLoadMoreRow() {
    return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
  }

  public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
    this.onItemChildClickListener = listener;
  }

  @Nullable
  /** Row spans in a grid, asked per position once the list has a GridLayoutManager. */
  public void setSpanSizeLookup(@Nullable SpanSizeLookup lookup) {
    this.spanSizeLookup = lookup;
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    if (spanSizeLookup != null && recyclerView.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager) {
      androidx.recyclerview.widget.GridLayoutManager grid = (androidx.recyclerview.widget.GridLayoutManager) recyclerView.getLayoutManager();
      grid.setSpanSizeLookup(new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          return spanSizeLookup.getSpanSize(grid, position);
        }
      });
    }
  }

  public void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener listener) {
    this.onItemChildLongClickListener = listener;
  }

  public OnItemChildClickListener getOnItemChildClickListener() {
    return onItemChildClickListener;
  }

  public void setLoadMoreView(LoadMoreView loadMoreView) {
    this.loadMoreView = loadMoreView;
  }

  public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
    onItemClickListener = listener;
  }

  @Nullable
  public OnItemClickListener getOnItemClickListener() {
    return onItemClickListener;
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

  public void remove(int position) {
    mData.remove(position);
    notifyItemRemoved(position + getHeaderLayoutCount());
    notifyItemRangeChanged(position + getHeaderLayoutCount(), mData.size() - position);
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
    return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
  }

  @Override
  public int getItemViewType(int position) {
    int headers = getHeaderLayoutCount();
    if (position < headers) return HEADER_VIEW;
    int index = position - headers;
    if (index < mData.size()) return getDefItemViewType(index);
    index -= mData.size();
    if (index < getFooterLayoutCount()) return FOOTER_VIEW;
    return LOADING_VIEW;
  }

  protected int getDefItemViewType(int position) {
    return 0;
  }

  @NonNull
  @Override
  public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    mLayoutInflater = LayoutInflater.from(mContext);
    if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
      LinearLayout layout = viewType == HEADER_VIEW ? headerLayout : footerLayout;
      if (layout.getParent() instanceof ViewGroup) ((ViewGroup) layout.getParent()).removeView(layout);
      return createBaseViewHolder(layout);
    }
    if (viewType == LOADING_VIEW) {
      return createBaseViewHolder(getItemView(loadMoreView.getLayoutId(), parent));
    }
    K holder = onCreateDefViewHolder(parent, viewType);
    holder.setAdapter(this);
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
    int viewType = holder.getItemViewType();
    if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) return;
    if (viewType == LOADING_VIEW) {
      loadMoreView.convert(holder, loadMoreStatus);
      if (loadMoreStatus == LoadMoreView.STATUS_DEFAULT && !loading && requestLoadMoreListener != null) {
        loading = true;
        loadMoreStatus = LoadMoreView.STATUS_LOADING;
        loadMoreView.convert(holder, loadMoreStatus);
        RequestLoadMoreListener listener = requestLoadMoreListener;
        holder.itemView.post(listener::onLoadMoreRequested);
      }
      return;
    }
    convert(holder, getItem(position - getHeaderLayoutCount()));
  }

  void onChildClick(View view, int position) {
    if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
      onItemChildClickListener.onItemChildClick(this, view, position - getHeaderLayoutCount());
    }
  }

  protected abstract void convert(@NonNull K helper, T item);
}

// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): wraps a list (the child with id
// swipe_target) with a header (swipe_refresh_header) shown while refreshing and a footer
// (swipe_load_more_footer) shown while loading more. Pulling down at the top of the list starts a
// refresh; scrolling a RecyclerView to its end starts loading more.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeToLoadLayout extends FrameLayout {
  private View header;
  private View target;
  private View footer;
  private OnRefreshListener refreshListener;
  private OnLoadMoreListener loadMoreListener;
  private boolean refreshEnabled = true;
  private boolean loadMoreEnabled = true;
  private boolean refreshing;
  private boolean loadingMore;
  private float downY;
  private final int pullDistance;

  public SwipeToLoadLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 8;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      String name = child.getId() == View.NO_ID ? "" : getResources().getResourceEntryName(child.getId());
      if (name.equals("swipe_refresh_header")) {
        header = child;
      } else if (name.equals("swipe_load_more_footer")) {
        footer = child;
      } else if (name.equals("swipe_target") || target == null) {
        target = child;
      }
    }
    place(header, Gravity.TOP);
    place(footer, Gravity.BOTTOM);
    if (target != null) {
      // The list fills the layout, whatever size its own layout params ask for.
      target.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    // A RecyclerView that is scrolled down to its end starts loading more by itself in this stub.
    // In the library, loading more starts when the list is pulled up past its end and then let go.
    if (target instanceof RecyclerView) {
      ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
          if (dy > 0 && !recyclerView.canScrollVertically(1) && loadMoreEnabled && !loadingMore
              && !refreshing) {
            setLoadingMore(true);
          }
        }
      });
    }
  }

  public void setOnRefreshListener(OnRefreshListener listener) {
    refreshListener = listener;
  }

  public void setOnLoadMoreListener(OnLoadMoreListener listener) {
    loadMoreListener = listener;
  }

  public boolean isRefreshEnabled() {
    return refreshEnabled;
  }

  public void setRefreshEnabled(boolean enabled) {
    refreshEnabled = enabled;
  }

  public boolean isLoadMoreEnabled() {
    return loadMoreEnabled;
  }

  public void setLoadMoreEnabled(boolean enabled) {
    loadMoreEnabled = enabled;
  }

  public boolean isRefreshing() {
    return refreshing;
  }

  /** true shows the header and tells the refresh listener; false hides the header. */
  public void setRefreshing(boolean refreshing) {
    boolean starts = refreshing && !this.refreshing && refreshEnabled;
    this.refreshing = refreshing && refreshEnabled;
    show(header, this.refreshing);
    if (starts && refreshListener != null) {
      refreshListener.onRefresh();
    }
  }

  public boolean isLoadingMore() {
    return loadingMore;
  }

  /** true shows the footer and tells the load-more listener; false hides the footer. */
  public void setLoadingMore(boolean loadingMore) {
    boolean starts = loadingMore && !this.loadingMore && loadMoreEnabled;
    this.loadingMore = loadingMore && loadMoreEnabled;
    show(footer, this.loadingMore);
    if (starts && loadMoreListener != null) {
      loadMoreListener.onLoadMore();
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downY = event.getY();
    } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && refreshEnabled && !refreshing
        && !loadingMore && event.getY() - downY > pullDistance
        && (target == null || !target.canScrollVertically(-1))) {
      // The refresh starts as soon as the drag passes pullDistance, and the header is simply made
      // visible. The library instead moves the header with the finger and starts refreshing only
      // after release.
      setRefreshing(true);
    }
    return super.onInterceptTouchEvent(event);
  }

  private static void place(View view, int gravity) {
    if (view != null) {
      LayoutParams params = (LayoutParams) view.getLayoutParams();
      params.gravity = gravity;
      view.setLayoutParams(params);
      view.setVisibility(GONE);
    }
  }

  private static void show(View view, boolean shown) {
    if (view != null) {
      view.setVisibility(shown ? VISIBLE : GONE);
      if (shown) {
        view.bringToFront();
      }
    }
  }
}

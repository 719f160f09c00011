// Stand-in for scrollablelayout (com.cpoopc.scrollablelayoutlib): a vertical layout whose first
// child is a header that scrolls away, while the children below it fill the screen and stay pinned
// once the header is gone. Dragging up hides the header before the inner list scrolls; dragging
// down shows it again once the inner list is back at its top.
package com.cpoopc.scrollablelayoutlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class ScrollableLayout extends LinearLayout {
  public interface OnScrollListener {
    void onScroll(int currentY, int maxY);
  }

  private final ScrollableHelper helper = new ScrollableHelper();
  private final int touchSlop;
  private OnScrollListener onScrollListener;
  private int maxY;
  private float lastY;
  private boolean dragging;

  public ScrollableLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public ScrollableHelper getHelper() {
    return helper;
  }

  public void setOnScrollListener(OnScrollListener listener) {
    onScrollListener = listener;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    View header = getChildAt(0);
    if (header != null) {
      measureChildWithMargins(header, widthMeasureSpec, 0,
          MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
      maxY = header.getMeasuredHeight();
    }
    int height = MeasureSpec.getSize(heightMeasureSpec);
    super.onMeasure(widthMeasureSpec,
        MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
    setMeasuredDimension(getMeasuredWidth(), height);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        lastY = event.getY();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dy = lastY - event.getY();
        if (Math.abs(dy) > touchSlop && takesScroll(dy)) {
          dragging = true;
          lastY = event.getY();
        }
        break;
      default:
        break;
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
      float dy = lastY - event.getY();
      lastY = event.getY();
      if (takesScroll(dy)) {
        scrollBy(0, Math.round(dy));
      }
    } else if (event.getActionMasked() == MotionEvent.ACTION_UP
        || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
      dragging = false;
    }
    return true;
  }

  @Override
  public void scrollTo(int x, int y) {
    super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (onScrollListener != null) {
      onScrollListener.onScroll(t, maxY);
    }
  }

  /** Up moves the layout until the header is gone; down only once the list is at its top. */
  private boolean takesScroll(float dy) {
    return dy > 0 ? getScrollY() < maxY : getScrollY() > 0 && helper.isTop();
  }
}

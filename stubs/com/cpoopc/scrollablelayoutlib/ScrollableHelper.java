// Stand-in for scrollablelayout (com.cpoopc.scrollablelayoutlib): knows which inner list the
// layout currently scrolls with.
package com.cpoopc.scrollablelayoutlib;

import android.view.View;

public class ScrollableHelper {
  /** A page that names its scrolling list. */
  public interface ScrollableContainer {
    View getScrollableView();
  }

  private ScrollableContainer container;

  public void setCurrentScrollableContainer(ScrollableContainer container) {
    this.container = container;
  }

  /** Whether the current list is scrolled to its top (or there is none). */
  boolean isTop() {
    View view = container == null ? null : container.getScrollableView();
    return view == null || !view.canScrollVertically(-1);
  }
}

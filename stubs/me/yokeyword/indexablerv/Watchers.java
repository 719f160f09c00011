// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): the layouts to redraw when an
// adapter's items change.
package me.yokeyword.indexablerv;

import java.util.ArrayList;
import java.util.List;

final class Watchers {
  private final List<Runnable> list = new ArrayList<>();

  void watch(Runnable watcher, boolean add) {
    if (add) {
      list.add(watcher);
    } else {
      list.remove(watcher);
    }
  }

  void tell() {
    for (Runnable watcher : new ArrayList<>(list)) {
      watcher.run();
    }
  }
}

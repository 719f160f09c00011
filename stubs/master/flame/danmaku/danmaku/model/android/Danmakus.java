// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a player of scrolling comments: a list
// of comments in time order.
package master.flame.danmaku.danmaku.model.android;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class Danmakus implements Iterable<BaseDanmaku> {
  private final List<BaseDanmaku> items = new ArrayList<>();

  public void addItem(BaseDanmaku item) {
    int at = items.size();
    while (at > 0 && items.get(at - 1).time > item.time) {
      at--;
    }
    items.add(at, item);
  }

  @NonNull
  @Override
  public Iterator<BaseDanmaku> iterator() {
    return items.iterator();
  }
}

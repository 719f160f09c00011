// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a player of scrolling comments: the
// callbacks of a DanmakuView.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public final class DrawHandler {
  private DrawHandler() {
  }

  public interface Callback {
    /** The view has its comments and can start. */
    void prepared();

    /** Each frame, with the comment clock. */
    void updateTimer(DanmakuTimer timer);

    /** A comment appears for the first time. */
    void danmakuShown(BaseDanmaku danmaku);

    /** Every comment has been shown and has left the view. */
    void drawingFinished();
  }
}

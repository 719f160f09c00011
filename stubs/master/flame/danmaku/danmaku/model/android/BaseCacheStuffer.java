// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a player of scrolling comments: how a
// comment's text is drawn, and the app's hooks around it.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
  /** Told before a comment is first drawn (to load what its text shows) and after it leaves. */
  public abstract static class Proxy {
    public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

    public abstract void releaseResource(BaseDanmaku danmaku);
  }
}

// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a player of scrolling comments: the
// comment clock.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
  /** Milliseconds on the comment clock. */
  public long currMillisecond;
}

// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a player of scrolling comments: one
// comment, shown from its time on the comment clock.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
  /** Scrolls from right to left. */
  public static final int TYPE_SCROLL_RL = 1;
  /** Stays centred at the top. */
  public static final int TYPE_FIX_TOP = 5;

  public final int type;
  public CharSequence text = "";
  public long time;
  public int textColor = 0xFFFFFFFF;

  public BaseDanmaku(int type) {
    this.type = type;
  }
}

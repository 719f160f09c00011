// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a player of scrolling comments: how
// comments are drawn.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
  /** Text with an outline. */
  int DANMAKU_STYLE_STROKEN = 2;
}

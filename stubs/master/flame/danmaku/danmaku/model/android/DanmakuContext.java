// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a player of scrolling comments: how a
// DanmakuView draws its comments. The fields are read by the view.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.IDisplayer;

public class DanmakuContext {
  public boolean stroke;
  public float strokeWidth;
  public float scrollSpeedFactor = 1f;
  public float scaleTextSize = 1f;
  public BaseCacheStuffer.Proxy proxy;
  public final Map<Integer, Integer> maximumLines = new HashMap<>();

  public static DanmakuContext create() {
    return new DanmakuContext();
  }

  public DanmakuContext setDanmakuStyle(int style, float... values) {
    stroke = style == IDisplayer.DANMAKU_STYLE_STROKEN;
    strokeWidth = values.length > 0 ? values[0] : 0;
    return this;
  }

  /** Equal comments are all shown here. */
  public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
    return this;
  }

  public DanmakuContext setScrollSpeedFactor(float factor) {
    scrollSpeedFactor = factor;
    return this;
  }

  public DanmakuContext setScaleTextSize(float scale) {
    scaleTextSize = scale;
    return this;
  }

  public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
    this.proxy = proxy;
    return this;
  }

  /** The number of lines each comment type may use. */
  public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
    maximumLines.clear();
    if (maxLines != null) {
      maximumLines.putAll(maxLines);
    }
    return this;
  }

  /** The stand-in puts comments on the lines in turn, whatever each type asks. */
  public DanmakuContext preventOverlapping(Map<Integer, Boolean> overlapping) {
    return this;
  }
}

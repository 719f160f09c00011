// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a player of scrolling comments: draws
// the parser's comments and those added later, each from its time on the comment clock, scrolling
// from right to left (or fixed at the top) over the lines its type may use.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
  private static final long SHOW_MS = 4000;

  private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private final List<BaseDanmaku> items = new ArrayList<>();
  private final Map<BaseDanmaku, Integer> lines = new HashMap<>();
  private final Map<Integer, Integer> nextLine = new HashMap<>();
  private final DanmakuTimer timer = new DanmakuTimer();
  private final Runnable frame = this::frame;
  private DrawHandler.Callback callback;
  private DanmakuContext config = DanmakuContext.create();
  private boolean prepared;
  private boolean started;
  private boolean paused;
  private boolean finished;
  private long clockBase;

  public DanmakuView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCallback(DrawHandler.Callback callback) {
    this.callback = callback;
  }

  /** The stand-in draws every frame afresh, so there is no cache to turn on. */
  public void enableDanmakuDrawingCache(boolean enable) {
  }

  public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
    config = context;
    items.clear();
    for (BaseDanmaku item : parser.getDanmakus()) {
      items.add(item);
    }
    prepared = true;
    post(() -> {
      if (callback != null) {
        callback.prepared();
      }
    });
  }

  public boolean isPrepared() {
    return prepared;
  }

  /** Starts the comment clock at 0. */
  public void start() {
    started = true;
    paused = false;
    clockBase = SystemClock.uptimeMillis();
    postDelayed(frame, 16);
  }

  /** Sets the comment clock; a negative time leaves it where it is. */
  public void seekTo(Long ms) {
    if (ms != null && ms >= 0) {
      clockBase = SystemClock.uptimeMillis() - ms;
      finished = false;
      invalidate();
    }
  }

  public void show() {
    setVisibility(VISIBLE);
  }

  public void pause() {
    if (started && !paused) {
      paused = true;
      timer.currMillisecond = SystemClock.uptimeMillis() - clockBase;
      removeCallbacks(frame);
    }
  }

  public void resume() {
    if (started && paused) {
      paused = false;
      clockBase = SystemClock.uptimeMillis() - timer.currMillisecond;
      postDelayed(frame, 16);
    }
  }

  public void release() {
    removeCallbacks(frame);
    for (BaseDanmaku item : lines.keySet()) {
      if (config.proxy != null) {
        config.proxy.releaseResource(item);
      }
    }
    items.clear();
    lines.clear();
    started = false;
    prepared = false;
  }

  /** Shows a comment from its time on the comment clock. */
  public void addDanmaku(BaseDanmaku item) {
    items.add(item);
    finished = false;
  }

  private void frame() {
    if (!started || paused) {
      return;
    }
    timer.currMillisecond = SystemClock.uptimeMillis() - clockBase;
    if (callback != null) {
      callback.updateTimer(timer);
    }
    invalidate();
    postDelayed(frame, 16);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (!started) {
      return;
    }
    long now = timer.currMillisecond;
    long showMs = Math.round(SHOW_MS / Math.max(0.1f, config.scrollSpeedFactor));
    // Every comment is drawn at the same 16sp times the scale in this stub; in the library each
    // comment has its own text size, which the scale multiplies.
    paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity * config.scaleTextSize);
    float lineHeight = paint.getFontSpacing() * 1.2f;
    boolean waiting = false;
    for (BaseDanmaku item : new ArrayList<>(items)) {
      if (item.time > now) {
        waiting = true;
        continue;
      }
      boolean gone = now - item.time >= showMs;
      Integer line = lines.get(item);
      if (gone) {
        if (line != null && config.proxy != null) {
          config.proxy.releaseResource(item);
        }
        lines.remove(item);
        items.remove(item);
        continue;
      }
      if (line == null) {
        line = takeLine(item.type);
        lines.put(item, line);
        if (config.proxy != null) {
          config.proxy.prepareDrawing(item, false);
        }
        if (callback != null) {
          callback.danmakuShown(item);
        }
      }
      String text = String.valueOf(item.text);
      float width = paint.measureText(text);
      float x = item.type == BaseDanmaku.TYPE_FIX_TOP ? (getWidth() - width) / 2
          : getWidth() - (now - item.time) / (float) showMs * (getWidth() + width);
      float y = lineHeight * (line + 1);
      if (config.stroke) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(config.strokeWidth);
        paint.setColor(Color.BLACK);
        canvas.drawText(text, x, y, paint);
      }
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(item.textColor);
      canvas.drawText(text, x, y, paint);
    }
    if (items.isEmpty() && !waiting && !finished) {
      finished = true;
      if (callback != null) {
        callback.drawingFinished();
      }
    }
  }

  /** The next of the lines the type may use, in turn. */
  private int takeLine(int type) {
    Integer max = config.maximumLines.get(type);
    // With no maximum set for a type, this stub cycles over five lines; DanmakuView itself, with
    // no maximum, uses every line that fits the view.
    int count = max == null || max <= 0 ? 5 : max;
    int line = nextLine.containsKey(type) ? nextLine.get(type) : 0;
    nextLine.put(type, (line + 1) % count);
    return line;
  }
}

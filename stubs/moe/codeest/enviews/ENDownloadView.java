// Stand-in for ENViews (moe.codeest.enviews): the loading sign, a ring with a bright arc.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public ENDownloadView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setStyle(Paint.Style.STROKE);
  }

  /**
   * This stub draws the ring and a fixed arc only. The library's view animates once it is started.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    float size = Math.min(getWidth(), getHeight());
    float inset = size / 10;
    float left = (getWidth() - size) / 2 + inset;
    float top = (getHeight() - size) / 2 + inset;
    paint.setStrokeWidth(size / 20);
    paint.setColor(0x66FFFFFF);
    canvas.drawOval(left, top, left + size - 2 * inset, top + size - 2 * inset, paint);
    paint.setColor(Color.WHITE);
    canvas.drawArc(left, top, left + size - 2 * inset, top + size - 2 * inset, -90, 100, false, paint);
  }
}

// Stand-in for ENViews (moe.codeest.enviews): the play button, a circle with a play triangle, or
// pause bars while selected.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public ENPlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(Color.WHITE);
  }

  /**
   * In this stub, selection switches the icon between play and pause at once. The library's view
   * animates between the two through its own play and pause calls.
   */
  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float size = Math.min(getWidth(), getHeight());
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(size / 20);
    canvas.drawCircle(cx, cy, size / 2 - size / 20, paint);
    paint.setStyle(Paint.Style.FILL);
    float r = size / 5;
    if (isSelected()) {
      canvas.drawRect(cx - r, cy - r, cx - r / 3, cy + r, paint);
      canvas.drawRect(cx + r / 3, cy - r, cx + r, cy + r, paint);
    } else {
      Path triangle = new Path();
      triangle.moveTo(cx - r * 0.7f, cy - r);
      triangle.lineTo(cx + r, cy);
      triangle.lineTo(cx - r * 0.7f, cy + r);
      triangle.close();
      canvas.drawPath(triangle, paint);
    }
  }
}

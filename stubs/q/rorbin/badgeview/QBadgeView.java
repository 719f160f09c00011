// Stand-in for QBadgeView (q.rorbin.badgeview): a red badge drawn over a target view's corner,
// showing a number, or a plain dot for a negative number, and nothing for 0.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class QBadgeView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Badge badge = new Badge();
  private View target;
  private int number;
  private int gravity = Gravity.END | Gravity.TOP;
  private int color = Color.RED;
  private float padding;
  private float offsetX;
  private float offsetY;

  public QBadgeView(Context context) {
    super(context);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    padding = px(5, true);
  }

  /** Draws the badge over the target, following its size. */
  public QBadgeView bindTarget(View target) {
    // The library moves the target into a container view in its parent. This stub leaves the view
    // tree unchanged and draws the badge in the target's overlay.
    if (this.target != null) {
      this.target.getOverlay().remove(badge);
    }
    this.target = target;
    target.getOverlay().add(badge);
    target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> refresh());
    refresh();
    return this;
  }

  public QBadgeView setBadgeNumber(int number) {
    this.number = number;
    refresh();
    return this;
  }

  public QBadgeView setBadgeGravity(int gravity) {
    this.gravity = gravity;
    refresh();
    return this;
  }

  public QBadgeView setBadgeBackgroundColor(int color) {
    this.color = color;
    refresh();
    return this;
  }

  public QBadgeView setBadgePadding(float padding, boolean isDpValue) {
    this.padding = px(padding, isDpValue);
    refresh();
    return this;
  }

  public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
    this.offsetX = px(offsetX, isDpValue);
    this.offsetY = px(offsetY, isDpValue);
    refresh();
    return this;
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    refresh();
  }

  private void refresh() {
    if (target != null) {
      badge.setBounds(0, 0, target.getWidth(), target.getHeight());
      badge.invalidateSelf();
      target.invalidate();
    }
  }

  private float px(float value, boolean isDpValue) {
    return isDpValue ? value * getResources().getDisplayMetrics().density : value;
  }

  /**
   * Unlike the library's badge, this one cannot be dragged off to dismiss it.
   */
  private final class Badge extends Drawable {
    @Override
    public void draw(@NonNull Canvas canvas) {
      if (getVisibility() != VISIBLE || number == 0) {
        return;
      }
      String text = number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
      float height = text.isEmpty() ? padding * 2 : paint.getFontSpacing() + padding;
      float width = Math.max(height, paint.measureText(text) + padding * 2);
      Rect place = new Rect();
      Gravity.apply(gravity, Math.round(width), Math.round(height), getBounds(),
          Math.round(offsetX), Math.round(offsetY), place, getLayoutDirection());
      paint.setColor(color);
      canvas.drawRoundRect(place.left, place.top, place.right, place.bottom, height / 2, height / 2, paint);
      paint.setColor(Color.WHITE);
      canvas.drawText(text, place.exactCenterX(),
          place.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    public void setAlpha(int alpha) {
      paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
      paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
    }
  }
}

// Stand-in for NCalendar (com.necer.ncalendar): a calendar of the selected day's month (or only
// its week), Sunday first, with dots under the days given points. Tapping a day selects it.
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.ncalendar.bean.Point;
import com.necer.ncalendar.listener.OnCalendarChangedListener;
import com.necer.ncalendar.listener.OnCalendarClickListener;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only the selected day's month or week is drawn, as one view. The library pages between months by
 * swiping and folds to a week by dragging; here neither gesture does anything, and only a tap is
 * handled.
 */
public class NCalendar extends View {
  /** getState() while the whole month shows. */
  private static final int MONTH = 100;
  /** getState() while one week shows. */
  private static final int WEEK = 200;

  public interface IOnWeekOrMonth {
    void weekOrMonth(boolean isWeek);
  }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Map<LocalDate, Integer> points = new HashMap<>();
  private LocalDate selected = LocalDate.now();
  private int state = MONTH;
  private OnCalendarChangedListener changedListener;
  private OnCalendarClickListener clickListener;
  private IOnWeekOrMonth weekOrMonth;

  public NCalendar(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
  }

  /** The listener is told the current day at once, then each change. */
  public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
    changedListener = listener;
    post(() -> changedListener.onCalendarChanged(selected));
  }

  public void setOnCalendarClickListener(OnCalendarClickListener listener) {
    clickListener = listener;
  }

  /** The listener hears the shown mode at once, then each change. */
  public void setIOnWeekOrMonth(IOnWeekOrMonth listener) {
    weekOrMonth = listener;
    listener.weekOrMonth(state == WEEK);
  }

  public int getState() {
    return state;
  }

  public void toWeek() {
    setState(WEEK);
  }

  public void toMonth() {
    setState(MONTH);
  }

  public void toToday() {
    select(LocalDate.now());
  }

  /** Selects the day given as yyyy-MM-dd. */
  public void setDate(String date) {
    select(LocalDate.parse(date));
  }

  public void setPoint(List<Point> list) {
    points.clear();
    for (Point point : list) {
      points.put(LocalDate.parse(point.getLocalDate()), point.getPointColor());
    }
    invalidate();
  }

  private void setState(int state) {
    if (this.state != state) {
      this.state = state;
      requestLayout();
      invalidate();
      if (weekOrMonth != null) {
        weekOrMonth.weekOrMonth(state == WEEK);
      }
    }
  }

  private void select(LocalDate date) {
    if (!date.equals(selected)) {
      selected = date;
      invalidate();
      requestLayout();
    }
    if (changedListener != null) {
      changedListener.onCalendarChanged(date);
    }
  }

  /** The Sunday the first row starts with. */
  private LocalDate firstShown() {
    LocalDate from = state == WEEK ? selected : selected.withDayOfMonth(1);
    return from.minusDays(from.getDayOfWeek() % 7);
  }

  private int rows() {
    if (state == WEEK) {
      return 1;
    }
    LocalDate last = selected.dayOfMonth().withMaximumValue();
    return Days.daysBetween(firstShown(), last).getDays() / 7 + 1;
  }

  private float rowHeight() {
    return 48 * getResources().getDisplayMetrics().density;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(rows() * rowHeight()));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float cellWidth = getWidth() / 7f;
    float rowHeight = rowHeight();
    LocalDate day = firstShown();
    for (int row = 0; row < rows(); row++) {
      for (int column = 0; column < 7; column++, day = day.plusDays(1)) {
        float x = cellWidth * column + cellWidth / 2;
        float y = rowHeight * row + rowHeight / 2;
        if (day.equals(selected)) {
          paint.setColor(Color.rgb(0x38, 0x6f, 0xf2));
          canvas.drawCircle(x, y, rowHeight / 2.6f, paint);
        }
        boolean inMonth = state == WEEK || day.getMonthOfYear() == selected.getMonthOfYear();
        paint.setColor(day.equals(selected) ? Color.WHITE : inMonth ? Color.BLACK : Color.LTGRAY);
        canvas.drawText(String.valueOf(day.getDayOfMonth()), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        Integer color = points.get(day);
        if (color != null) {
          paint.setColor(color);
          canvas.drawCircle(x, y + rowHeight / 3, rowHeight / 16, paint);
        }
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Any finished touch is taken as a tap, so even the end of a drag selects the day under the
    // finger.
    if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0) {
      int column = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
      int row = Math.min(rows() - 1, (int) (event.getY() / rowHeight()));
      LocalDate date = firstShown().plusDays(row * 7 + column);
      select(date);
      if (clickListener != null) {
        clickListener.onCalendarClick(date);
      }
      performClick();
    }
    return true;
  }
}

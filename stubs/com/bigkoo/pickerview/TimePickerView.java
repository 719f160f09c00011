// Stand-in for PickerView 3.x (com.bigkoo.pickerview): a date and time picker shown at the bottom
// of the screen, with a wheel for each field the type turns on, cancel and confirm buttons, and a
// listener told the picked time (kept within the range) on confirm.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
  public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
  }

  private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
      Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

  private final Builder builder;
  private final Calendar date = Calendar.getInstance();
  private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

  private TimePickerView(Builder builder) {
    this.builder = builder;
    if (builder.date != null) {
      date.setTime(builder.date.getTime());
    }
  }

  /**
   * This stub only stores the time, so the wheels of a picker that is already showing stay where
   * they are. The library's setDate also moves those wheels.
   */
  public void setDate(Calendar date) {
    this.date.setTime(date.getTime());
  }

  public void show() {
    Context context = builder.context;
    Dialog dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.WHITE);

    LinearLayout bar = new LinearLayout(context);
    bar.setGravity(Gravity.CENTER_VERTICAL);
    TextView cancel = text(context, builder.cancelText, builder.cancelColor, builder.contentSize);
    TextView title = text(context, builder.titleText, builder.titleColor, builder.titleSize);
    title.setGravity(Gravity.CENTER);
    TextView submit = text(context, builder.submitText, builder.submitColor, builder.contentSize);
    bar.addView(cancel);
    bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    bar.addView(submit);
    root.addView(bar);

    LinearLayout row = new LinearLayout(context);
    row.setGravity(Gravity.CENTER);
    for (int i = 0; i < FIELDS.length; i++) {
      if (builder.type.length > i && builder.type[i]) {
        wheels[i] = new NumberPicker(context);
        wheels[i].setWrapSelectorWheel(builder.cyclic);
        wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> fitWheels());
        // The wheels share the row's width; each label keeps just its text's.
        row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Without setLabel, each wheel has no label in this stub. The library falls back to its
        // own year, month, day, hour, minute and second words.
        String label = builder.labels != null && builder.labels.length > i ? builder.labels[i] : "";
        TextView labelView = text(context, label, Color.BLACK, builder.contentSize);
        labelView.setPadding(0, 0, 0, 0);
        row.addView(labelView);
      }
    }
    root.addView(row);
    fillWheels();

    cancel.setOnClickListener(v -> dialog.dismiss());
    submit.setOnClickListener(v -> {
      dialog.dismiss();
      if (builder.listener != null) {
        builder.listener.onTimeSelect(picked().getTime(), v);
      }
    });
    dialog.setContentView(root);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    dialog.show();
  }

  private void fillWheels() {
    Calendar start = builder.start();
    Calendar end = builder.end();
    Calendar shown = clamp(date, start, end);
    for (int i = 0; i < FIELDS.length; i++) {
      if (wheels[i] != null) {
        // Months show as 1 to 12; the other fields as Calendar counts them.
        int offset = i == 1 ? 1 : 0;
        wheels[i].setMinValue(i == 0 ? start.get(Calendar.YEAR) : i == 1 || i == 2 ? 1 : 0);
        wheels[i].setMaxValue(i == 0 ? end.get(Calendar.YEAR) : shown.getActualMaximum(FIELDS[i]) + offset);
        wheels[i].setValue(shown.get(FIELDS[i]) + offset);
      }
    }
  }

  /** Keeps the day wheel within the picked month's length. */
  private void fitWheels() {
    if (wheels[2] != null) {
      Calendar month = picked();
      month.set(Calendar.DAY_OF_MONTH, 1);
      wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
  }

  private Calendar picked() {
    Calendar picked = (Calendar) date.clone();
    picked.set(Calendar.DAY_OF_MONTH, 1);
    for (int i = 0; i < FIELDS.length; i++) {
      if (wheels[i] != null && i != 2) {
        picked.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
      }
    }
    int day = wheels[2] != null ? wheels[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
    picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
    return clamp(picked, builder.start(), builder.end());
  }

  private static Calendar clamp(Calendar value, Calendar start, Calendar end) {
    Calendar result = (Calendar) value.clone();
    if (result.before(start)) {
      result.setTime(start.getTime());
    } else if (result.after(end)) {
      result.setTime(end.getTime());
    }
    return result;
  }

  private static TextView text(Context context, String value, int color, int size) {
    TextView view = new TextView(context);
    int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
    view.setPadding(padding, padding, padding, padding);
    view.setText(value);
    view.setTextColor(color);
    view.setTextSize(size);
    return view;
  }

  public static class Builder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, true, true, true};
    /**
     * If the cancel and confirm texts are never set, they stay empty in this stub and the buttons
     * show no text. The library falls back to its own cancel and confirm strings.
     */
    private String cancelText = "";
    private String submitText = "";
    private String titleText = "";
    private int cancelColor = Color.BLUE;
    private int submitColor = Color.BLUE;
    private int titleColor = Color.BLACK;
    private int contentSize = 18;
    private int titleSize = 18;
    private boolean outSideCancelable = true;
    private boolean cyclic;
    private Calendar date;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private String[] labels;

    public Builder(Context context, OnTimeSelectListener listener) {
      this.context = context;
      this.listener = listener;
    }

    /** Which of year, month, day, hour, minute and second get a wheel. */
    public Builder setType(boolean[] type) {
      this.type = type;
      return this;
    }

    public Builder setCancelText(String text) {
      cancelText = text;
      return this;
    }

    public Builder setSubmitText(String text) {
      submitText = text;
      return this;
    }

    public Builder setTitleText(String text) {
      titleText = text;
      return this;
    }

    public Builder setContentSize(int size) {
      contentSize = size;
      return this;
    }

    public Builder setTitleSize(int size) {
      titleSize = size;
      return this;
    }

    public Builder setOutSideCancelable(boolean cancelable) {
      outSideCancelable = cancelable;
      return this;
    }

    public Builder isCyclic(boolean cyclic) {
      this.cyclic = cyclic;
      return this;
    }

    public Builder setTitleColor(int color) {
      titleColor = color;
      return this;
    }

    public Builder setSubmitColor(int color) {
      submitColor = color;
      return this;
    }

    public Builder setCancelColor(int color) {
      cancelColor = color;
      return this;
    }

    public Builder setDate(Calendar date) {
      this.date = date;
      return this;
    }

    /** The earliest and latest time that can be picked, given in either order. */
    public Builder setRangDate(Calendar start, Calendar end) {
      rangeStart = start;
      rangeEnd = end;
      return this;
    }

    /** The texts after the year, month, day, hour, minute and second wheels. */
    public Builder setLabel(String year, String month, String day, String hours, String mins,
        String seconds) {
      labels = new String[] {year, month, day, hours, mins, seconds};
      return this;
    }

    /** The labels always sit beside their wheels here. */
    public Builder isCenterLabel(boolean centerLabel) {
      return this;
    }

    /** The picker always shows as a sheet at the bottom here. */
    public Builder isDialog(boolean dialog) {
      return this;
    }

    public TimePickerView build() {
      return new TimePickerView(this);
    }

    private Calendar start() {
      Calendar a = bound(rangeStart, 1900);
      Calendar b = bound(rangeEnd, 2100);
      return a.before(b) ? a : b;
    }

    private Calendar end() {
      Calendar a = bound(rangeStart, 1900);
      Calendar b = bound(rangeEnd, 2100);
      return a.before(b) ? b : a;
    }

    private static Calendar bound(Calendar given, int year) {
      if (given != null) {
        return (Calendar) given.clone();
      }
      Calendar calendar = Calendar.getInstance();
      calendar.set(year, year == 1900 ? Calendar.JANUARY : Calendar.DECEMBER, year == 1900 ? 1 : 31);
      return calendar;
    }
  }
}

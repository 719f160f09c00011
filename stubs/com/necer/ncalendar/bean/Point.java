// Stand-in for NCalendar (com.necer.ncalendar): a coloured dot under one day.
package com.necer.ncalendar.bean;

public class Point {
  private String localDate;
  private int pointColor;

  /** The day as yyyy-MM-dd. */
  public void setLocalDate(String localDate) {
    this.localDate = localDate;
  }

  public String getLocalDate() {
    return localDate;
  }

  public void setPointColor(int pointColor) {
    this.pointColor = pointColor;
  }

  public int getPointColor() {
    return pointColor;
  }
}

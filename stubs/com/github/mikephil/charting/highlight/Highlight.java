// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

public class Highlight {
  private final float x;
  private float y = Float.NaN;
  private float xPx;
  private float yPx;
  private int dataIndex = -1;
  private final int dataSetIndex;
  private int stackIndex = -1;
  private YAxis.AxisDependency axis;
  private float drawX;
  private float drawY;

  public Highlight(float x, float y, int dataSetIndex) {
    this.x = x;
    this.y = y;
    this.dataSetIndex = dataSetIndex;
  }

  public Highlight(float x, int dataSetIndex, int stackIndex) {
    this(x, Float.NaN, dataSetIndex);
    this.stackIndex = stackIndex;
  }

  public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, YAxis.AxisDependency axis) {
    this(x, y, dataSetIndex);
    this.xPx = xPx;
    this.yPx = yPx;
    this.axis = axis;
  }

  public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, int stackIndex, YAxis.AxisDependency axis) {
    this(x, y, xPx, yPx, dataSetIndex, axis);
    this.stackIndex = stackIndex;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  public float getYPx() {
    return yPx;
  }

  public int getDataSetIndex() {
    return dataSetIndex;
  }

  public int getDataIndex() {
    return dataIndex;
  }

  public void setDataIndex(int dataIndex) {
    this.dataIndex = dataIndex;
  }

  /**
   * Stores the draw point, but this stub has no getDrawX or getDrawY to read it back, unlike the
   * library.
   */
  public void setDraw(float x, float y) {
    drawX = x;
    drawY = y;
  }

  public boolean equalTo(Highlight h) {
    return h != null && dataSetIndex == h.dataSetIndex && x == h.x && stackIndex == h.stackIndex
        && dataIndex == h.dataIndex;
  }
}

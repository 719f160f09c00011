// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
  public enum AxisDependency {
    LEFT, RIGHT
  }

  public enum YAxisLabelPosition {
    OUTSIDE_CHART, INSIDE_CHART
  }

  private final AxisDependency axisDependency;
  private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
  private float mSpaceTop = 10f;
  private float mSpaceBottom = 10f;

  public YAxis() {
    this(AxisDependency.LEFT);
  }

  public YAxis(AxisDependency position) {
    axisDependency = position;
  }

  public AxisDependency getAxisDependency() {
    return axisDependency;
  }

  public YAxisLabelPosition getPosition() { return mPosition; }
  public void setPosition(YAxisLabelPosition position) { mPosition = position; }
  public float getSpaceTop() { return mSpaceTop; }
  public void setSpaceTop(float percent) { mSpaceTop = percent; }
  public float getSpaceBottom() { return mSpaceBottom; }
  public void setSpaceBottom(float percent) { mSpaceBottom = percent; }
}

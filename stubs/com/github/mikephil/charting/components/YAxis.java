// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
  public enum AxisDependency {
    LEFT, RIGHT
  }

  private final AxisDependency axisDependency;

  public YAxis() {
    this(AxisDependency.LEFT);
  }

  public YAxis(AxisDependency position) {
    axisDependency = position;
  }

  public AxisDependency getAxisDependency() {
    return axisDependency;
  }
}

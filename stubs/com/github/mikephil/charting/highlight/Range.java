// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.highlight;

public final class Range {
  public float from;
  public float to;

  public Range(float from, float to) {
    this.from = from;
    this.to = to;
  }
}

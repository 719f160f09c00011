// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
  public enum XAxisPosition {
    TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
  }

  private XAxisPosition mPosition = XAxisPosition.TOP;
  private boolean mAvoidFirstLastClipping;

  public XAxisPosition getPosition() { return mPosition; }
  public void setPosition(XAxisPosition position) { mPosition = position; }
  public void setAvoidFirstLastClipping(boolean enabled) { mAvoidFirstLastClipping = enabled; }
}

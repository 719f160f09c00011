// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): told when a refresh starts.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
  void onRefresh();
}

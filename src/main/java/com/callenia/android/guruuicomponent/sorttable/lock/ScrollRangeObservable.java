package com.callenia.android.guruuicomponent.sorttable.lock;

import com.callenia.android.guruuicomponent.sorttable.model.TableMotionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A scrolling list that tells which rows are shown, how many there are, and how it is moving, so
 * that data for the rows around the shown ones can be loaded.
 */
public interface ScrollRangeObservable {
  Function1<TableMotionState, Unit> getOnScrollStateChanged();

  void setOnScrollStateChanged(Function1<TableMotionState, Unit> onScrollStateChanged);

  Integer getDisplayStartIndex();

  void setDisplayStartIndex(Integer displayStartIndex);

  Integer getDisplayEndIndex();

  void setDisplayEndIndex(Integer displayEndIndex);

  int getTotalSize();

  void setTotalSize(int totalSize);

  TableMotionState getScrollState();

  void setScrollState(TableMotionState scrollState);
}

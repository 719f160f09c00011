// Stand-in for TableView (com.evrencoskun.tableview): a table whose column header, row header and
// cells are three lists; the row header stays at the left and the column header at the top while
// the cells scroll under them, and the lists follow each other's scrolling.
package com.evrencoskun.tableview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.listener.scroll.HorizontalRecyclerViewListener;
import com.evrencoskun.tableview.listener.scroll.VerticalRecyclerViewListener;

public class TableView extends FrameLayout implements ITableView {
  protected RecyclerView mColumnHeaderRecyclerView;
  protected RecyclerView mRowHeaderRecyclerView;
  protected RecyclerView mCellRecyclerView;
  private VerticalRecyclerViewListener verticalListener;
  private HorizontalRecyclerViewListener horizontalListener;
  private AbstractTableAdapter adapter;
  private final SparseIntArray columnWidths = new SparseIntArray();
  private int rowHeaderWidth;
  private int columnHeaderHeight;

  public TableView(@NonNull Context context) {
    this(context, null);
  }

  public TableView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    float density = context.getResources().getDisplayMetrics().density;
    // Only the two header sizes are read from the attributes here, while the library also reads
    // its separator, selection and shadow settings from this styleable.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TableView);
    rowHeaderWidth = a.getDimensionPixelSize(R.styleable.TableView_row_header_width, (int) (100 * density));
    columnHeaderHeight = a.getDimensionPixelSize(R.styleable.TableView_column_header_height, (int) (30 * density));
    a.recycle();
    mColumnHeaderRecyclerView = list(context, LinearLayoutManager.HORIZONTAL);
    mRowHeaderRecyclerView = list(context, LinearLayoutManager.VERTICAL);
    mCellRecyclerView = list(context, LinearLayoutManager.VERTICAL);
    addView(mColumnHeaderRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, columnHeaderHeight));
    addView(mRowHeaderRecyclerView, new LayoutParams(rowHeaderWidth, LayoutParams.MATCH_PARENT));
    addView(mCellRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    applyHeaderSizes();
    initializeListeners();
  }

  /**
   * These are plain RecyclerViews with LinearLayoutManagers, where the library uses its own list
   * class and layout managers that measure and cache column widths.
   */
  private static RecyclerView list(Context context, int orientation) {
    RecyclerView list = new RecyclerView(context);
    list.setLayoutManager(new LinearLayoutManager(context, orientation, false));
    return list;
  }

  private void applyHeaderSizes() {
    ((LayoutParams) mColumnHeaderRecyclerView.getLayoutParams()).leftMargin = rowHeaderWidth;
    mRowHeaderRecyclerView.getLayoutParams().width = rowHeaderWidth;
    ((LayoutParams) mRowHeaderRecyclerView.getLayoutParams()).topMargin = columnHeaderHeight;
    LayoutParams cells = (LayoutParams) mCellRecyclerView.getLayoutParams();
    cells.leftMargin = rowHeaderWidth;
    cells.topMargin = columnHeaderHeight;
    requestLayout();
  }

  protected void initializeListeners() {
    verticalListener = new VerticalRecyclerViewListener(this);
    horizontalListener = new HorizontalRecyclerViewListener(this);
  }

  public VerticalRecyclerViewListener getVerticalRecyclerViewListener() {
    return verticalListener;
  }

  @Override
  public HorizontalRecyclerViewListener getHorizontalRecyclerViewListener() {
    return horizontalListener;
  }

  @Override
  public RecyclerView getCellRecyclerView() {
    return mCellRecyclerView;
  }

  @Override
  public RecyclerView getColumnHeaderRecyclerView() {
    return mColumnHeaderRecyclerView;
  }

  @Override
  public RecyclerView getRowHeaderRecyclerView() {
    return mRowHeaderRecyclerView;
  }

  public AbstractTableAdapter getAdapter() {
    return adapter;
  }

  /** Shows the adapter's lists, with its corner view over the crossing of the two headers. */
  public void setAdapter(AbstractTableAdapter adapter) {
    this.adapter = adapter;
    adapter.setTableView(this);
    mColumnHeaderRecyclerView.setAdapter(adapter.getColumnHeaderRecyclerViewAdapter());
    mRowHeaderRecyclerView.setAdapter(adapter.getRowHeaderRecyclerViewAdapter());
    mCellRecyclerView.setAdapter(adapter.getCellRecyclerViewAdapter());
    View corner = adapter.onCreateCornerView(this);
    // The corner view is added here as soon as an adapter is set, whereas the library adds it only
    // once both header lists hold items.
    if (corner != null) {
      addView(corner, new LayoutParams(rowHeaderWidth, columnHeaderHeight));
    }
  }

  public int getRowHeaderWidth() {
    return rowHeaderWidth;
  }

  public void setRowHeaderWidth(int rowHeaderWidth) {
    this.rowHeaderWidth = rowHeaderWidth;
    applyHeaderSizes();
  }

  public void setColumnWidth(int column, int width) {
    columnWidths.put(column, width);
    if (adapter != null) {
      adapter.getColumnHeaderRecyclerViewAdapter().notifyDataSetChanged();
      adapter.getCellRecyclerViewAdapter().notifyDataSetChanged();
    }
  }

  @Override
  public int getColumnWidth(int column) {
    return columnWidths.get(column, -1);
  }

  public void scrollToRowPosition(int row) {
    ((LinearLayoutManager) mRowHeaderRecyclerView.getLayoutManager()).scrollToPositionWithOffset(row, 0);
    ((LinearLayoutManager) mCellRecyclerView.getLayoutManager()).scrollToPositionWithOffset(row, 0);
  }

  @Override
  public void syncRowWithColumnHeader(RecyclerView row) {
    LinearLayoutManager header = (LinearLayoutManager) mColumnHeaderRecyclerView.getLayoutManager();
    int first = header.findFirstVisibleItemPosition();
    View firstView = header.findViewByPosition(first);
    if (first == RecyclerView.NO_POSITION || firstView == null) return;
    LinearLayoutManager rowManager = (LinearLayoutManager) row.getLayoutManager();
    View rowFirstView = rowManager.findViewByPosition(first);
    // Scrolling lays the row out again, so a row already in place is left alone.
    if (rowFirstView == null || rowFirstView.getLeft() != firstView.getLeft()) {
      rowManager.scrollToPositionWithOffset(first, firstView.getLeft());
    }
  }

  @Override
  public void syncRowsWithColumnHeader() {
    for (int i = 0; i < mCellRecyclerView.getChildCount(); i++) {
      View row = mCellRecyclerView.getChildAt(i);
      if (row instanceof RecyclerView) {
        syncRowWithColumnHeader((RecyclerView) row);
      }
    }
  }

  // Separators and selection colours are not drawn by this stand-in: its rows carry the dividers
  // their users add, and cells are not selectable.
  public void setShowHorizontalSeparators(boolean show) {
  }

  public void setShowVerticalSeparators(boolean show) {
  }

  public void setSelectedColor(int color) {
  }

  public void setUnSelectedColor(int color) {
  }
}

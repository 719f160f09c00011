// Stand-in for TableView (com.evrencoskun.tableview): holds the column headers, row headers and
// cells of a table and feeds them to its three lists; each row of cells is a horizontal list.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {
  private ITableView tableView;
  private List<CH> columnHeaders = new ArrayList<>();
  private List<RH> rowHeaders = new ArrayList<>();
  private List<List<C>> cells = new ArrayList<>();

  private final ListAdapter columnHeaderAdapter = new ListAdapter() {
    @Override public int getItemCount() { return columnHeaders.size(); }
    @Override public int getItemViewType(int position) { return getColumnHeaderItemViewType(position); }
    @NonNull @Override public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return onCreateColumnHeaderViewHolder(parent, viewType);
    }
    @Override public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
      onBindColumnHeaderViewHolder(holder, columnHeaders.get(position), position);
      applyColumnWidth(holder.itemView, position);
    }
  };

  private final ListAdapter rowHeaderAdapter = new ListAdapter() {
    @Override public int getItemCount() { return rowHeaders.size(); }
    @Override public int getItemViewType(int position) { return getRowHeaderItemViewType(position); }
    @NonNull @Override public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return onCreateRowHeaderViewHolder(parent, viewType);
    }
    @Override public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
      onBindRowHeaderViewHolder(holder, rowHeaders.get(position), position);
    }
  };

  /**
   * Each row is a plain horizontal RecyclerView here, whereas the library uses its own cell list
   * class with a column layout manager that lines cells up with the column header widths.
   */
  private final RecyclerView.Adapter<RowHolder> cellAdapter = new RecyclerView.Adapter<RowHolder>() {
    @Override public int getItemCount() { return cells.size(); }
    @NonNull @Override public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      RecyclerView row = new RecyclerView(parent.getContext());
      row.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
      row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      tableView.getHorizontalRecyclerViewListener().addRow(row);
      return new RowHolder(row);
    }
    @Override public void onBindViewHolder(@NonNull RowHolder holder, int position) {
      holder.bind(position);
    }
  };

  private class RowHolder extends RecyclerView.ViewHolder {
    private int rowPosition;
    private final ListAdapter rowAdapter = new ListAdapter() {
      @Override public int getItemCount() { return cells.get(rowPosition).size(); }
      @Override public int getItemViewType(int position) { return getCellItemViewType(position); }
      @NonNull @Override public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateCellViewHolder(parent, viewType);
      }
      @Override public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
        onBindCellViewHolder(holder, cells.get(rowPosition).get(position), position, rowPosition);
        applyColumnWidth(holder.itemView, position);
      }
    };

    RowHolder(RecyclerView row) {
      super(row);
      row.setAdapter(rowAdapter);
    }

    void bind(int position) {
      rowPosition = position;
      rowAdapter.notifyDataSetChanged();
      tableView.syncRowWithColumnHeader((RecyclerView) itemView);
    }
  }

  private abstract static class ListAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
  }

  /**
   * Only widths set through setColumnWidth are forced, and other headers and cells keep their own
   * widths, whereas the library measures each column and makes its header and cells equally wide.
   */
  private void applyColumnWidth(View view, int column) {
    int width = tableView == null ? -1 : tableView.getColumnWidth(column);
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (width >= 0 && params != null && params.width != width) {
      params.width = width;
      view.setLayoutParams(params);
    }
  }

  public void setTableView(ITableView tableView) {
    this.tableView = tableView;
  }

  public ITableView getTableView() {
    return tableView;
  }

  public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
    columnHeaders = columnHeaderItems == null ? new ArrayList<>() : new ArrayList<>(columnHeaderItems);
    columnHeaderAdapter.notifyDataSetChanged();
    setRowHeaderItems(rowHeaderItems);
    setCellItems(cellItems);
  }

  public void setRowHeaderItems(List<RH> rowHeaderItems) {
    rowHeaders = rowHeaderItems == null ? new ArrayList<>() : new ArrayList<>(rowHeaderItems);
    rowHeaderAdapter.notifyDataSetChanged();
  }

  public void setCellItems(List<List<C>> cellItems) {
    cells = cellItems == null ? new ArrayList<>() : new ArrayList<>(cellItems);
    cellAdapter.notifyDataSetChanged();
  }

  public RecyclerView.Adapter<AbstractViewHolder> getColumnHeaderRecyclerViewAdapter() {
    return columnHeaderAdapter;
  }

  public RecyclerView.Adapter<AbstractViewHolder> getRowHeaderRecyclerViewAdapter() {
    return rowHeaderAdapter;
  }

  public RecyclerView.Adapter<?> getCellRecyclerViewAdapter() {
    return cellAdapter;
  }

  public int getColumnHeaderItemViewType(int position) {
    return 0;
  }

  public int getRowHeaderItemViewType(int position) {
    return 0;
  }

  public int getCellItemViewType(int position) {
    return 0;
  }

  public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

  public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItemModel, int columnPosition);

  public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

  public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItemModel, int rowPosition);

  public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

  public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItemModel, int columnPosition, int rowPosition);

  public abstract View onCreateCornerView(ViewGroup parent);
}

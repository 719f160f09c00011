// Stand-in for TableView's resources (com.evrencoskun.tableview.R): its attributes are declared in
// src/main/res/values/tableview.xml and get their ids in the app's R.
package com.evrencoskun.tableview;

public final class R {
  public static final class styleable {
    public static final int[] TableView = com.callenia.luyan.R.styleable.TableView;
    public static final int TableView_column_header_height = com.callenia.luyan.R.styleable.TableView_column_header_height;
    public static final int TableView_row_header_width = com.callenia.luyan.R.styleable.TableView_row_header_width;
    public static final int TableView_allow_click_inside_cell = com.callenia.luyan.R.styleable.TableView_allow_click_inside_cell;
    public static final int TableView_allow_click_inside_row_header = com.callenia.luyan.R.styleable.TableView_allow_click_inside_row_header;
  }
}

/*
 * Answers data binding's lookups for this module: no layout id or tag maps to a binding, so both
 * getDataBinder overloads return null and getLayoutId returns 0. convertBrIdToString turns a
 * numeric binding id into its property name through a fixed table of 35 entries, ids 0 to 34.
 * collectDependencies hands the framework one further mapper, from the base adapters library, so
 * lookups this class cannot answer can be tried there.
 */
package com.callenia.android.gurunetwork.library;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.List;

/**
 * Written as the data binding compiler generates it for a module without data binding layouts:
 * gurunetwork's one layout uses view binding, so no layout maps to a binding here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Null tells the caller that no binding class exists for this layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view overload likewise finds no binding for any layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Zero stands for no layout, as no tag matches one here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id missing from the table, so for example 35 or -1
    // yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 35 matches ids 0 through 34 put below, so the array need not grow while filling.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      // Id 0, _all, is the id data binding uses to mean every property changed at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "advanceAnim");
      sKeys.put(2, "backgroundUrl");
      sKeys.put(3, "bottomLabel");
      sKeys.put(4, "dataModel");
      sKeys.put(5, "date");
      sKeys.put(6, "dateString");
      sKeys.put(7, "displayCompanyInfo");
      sKeys.put(8, "focusModel");
      sKeys.put(9, "followed");
      sKeys.put(10, "handler");
      sKeys.put(11, "indicatorType");
      sKeys.put(12, "isAnswered");
      sKeys.put(13, "isIR");
      sKeys.put(14, "isInviteCodeNeeded");
      sKeys.put(15, "isMySelf");
      sKeys.put(16, "isNoMedia");
      sKeys.put(17, "isPortrait");
      sKeys.put(18, "isSuccess");
      sKeys.put(19, "leftLabel");
      sKeys.put(20, "link");
      sKeys.put(21, "markModel");
      sKeys.put(22, "message");
      sKeys.put(23, "name");
      sKeys.put(24, "paramsValue");
      sKeys.put(25, "progress");
      sKeys.put(26, "ratio");
      sKeys.put(27, "rightLabel");
      sKeys.put(28, "rigthType");
      sKeys.put(29, "showCancel");
      sKeys.put(30, "showIndicatorMenu");
      sKeys.put(31, "showTopSpace");
      sKeys.put(32, "title");
      sKeys.put(33, "viewModel");
      sKeys.put(34, "vm");
    }
  }
}

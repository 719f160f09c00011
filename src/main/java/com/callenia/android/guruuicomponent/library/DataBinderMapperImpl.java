/*
 * Maps this library's five data-binding layouts between their resource ids, their root-view tags
 * and their binding classes. getDataBinder turns a layout id into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag before it builds the matching
 * Impl. getLayoutId does the reverse lookup, from tag to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString turns a BR variable id into its name through InnerBrLookup.
 * collectDependencies adds the base-adapters mapper so its ids are resolved as well.
 */
package com.callenia.android.guruuicomponent.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callenia.android.guruuicomponent.library.databinding.DialogContentBottomPopUpBindingImpl;
import com.callenia.android.guruuicomponent.library.databinding.LayoutBlockProgressDialogBindingImpl;
import com.callenia.android.guruuicomponent.library.databinding.LayoutKlineMarkerBindingImpl;
import com.callenia.android.guruuicomponent.library.databinding.LayoutRefreshHeaderBindingImpl;
import com.callenia.android.guruuicomponent.library.databinding.LayoutSetFontSizeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these five.
   */
  private static final int LAYOUT_DIALOGCONTENTBOTTOMPOPUP = 1;

  private static final int LAYOUT_LAYOUTBLOCKPROGRESSDIALOG = 2;

  private static final int LAYOUT_LAYOUTKLINEMARKER = 3;

  private static final int LAYOUT_LAYOUTREFRESHHEADER = 4;

  private static final int LAYOUT_LAYOUTSETFONTSIZE = 5;

  /**
   * Maps each layout resource id to its local number. The capacity matches the five entries put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.android.guruuicomponent.library.R.layout.dialog_content_bottom_pop_up, LAYOUT_DIALOGCONTENTBOTTOMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.android.guruuicomponent.library.R.layout.layout_block_progress_dialog, LAYOUT_LAYOUTBLOCKPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.android.guruuicomponent.library.R.layout.layout_kline_marker, LAYOUT_LAYOUTKLINEMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.android.guruuicomponent.library.R.layout.layout_refresh_header, LAYOUT_LAYOUTREFRESHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.android.guruuicomponent.library.R.layout.layout_set_font_size, LAYOUT_LAYOUTSETFONTSIZE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from outside this library gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared below to choose the binding class, so a view without one cannot be
      // bound at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCONTENTBOTTOMPOPUP: {
          // Only the tag ending in _0 is accepted. A known layout id with any other tag throws
          // instead of returning null.
          if ("layout/dialog_content_bottom_pop_up_0".equals(tag)) {
            return new DialogContentBottomPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_bottom_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLOCKPROGRESSDIALOG: {
          if ("layout/layout_block_progress_dialog_0".equals(tag)) {
            return new LayoutBlockProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_block_progress_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKLINEMARKER: {
          if ("layout/layout_kline_marker_0".equals(tag)) {
            return new LayoutKlineMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kline_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFRESHHEADER: {
          if ("layout/layout_refresh_header_0".equals(tag)) {
            return new LayoutRefreshHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refresh_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETFONTSIZE: {
          if ("layout/layout_set_font_size_0".equals(tag)) {
            return new LayoutSetFontSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_set_font_size is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once. The switch has no cases, so for a known layout
    // this method only checks that the first view has a tag and then returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/layout_kline_marker_0" yields R.layout.layout_kline_marker, and any
    // unrecognised tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry returns null. Id 0 maps to "_all", the id data binding uses to mean that
    // every property changed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the base-adapters mapper is listed. A new list and a new mapper are built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Each key equals its BR id, from 0 to 34, and the capacity matches the 35 entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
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

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same root tags that getDataBinder checks, so both tables must be changed
     * together when a layout is added or renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_content_bottom_pop_up_0", com.callenia.android.guruuicomponent.library.R.layout.dialog_content_bottom_pop_up);
      sKeys.put("layout/layout_block_progress_dialog_0", com.callenia.android.guruuicomponent.library.R.layout.layout_block_progress_dialog);
      sKeys.put("layout/layout_kline_marker_0", com.callenia.android.guruuicomponent.library.R.layout.layout_kline_marker);
      sKeys.put("layout/layout_refresh_header_0", com.callenia.android.guruuicomponent.library.R.layout.layout_refresh_header);
      sKeys.put("layout/layout_set_font_size_0", com.callenia.android.guruuicomponent.library.R.layout.layout_set_font_size);
    }
  }
}

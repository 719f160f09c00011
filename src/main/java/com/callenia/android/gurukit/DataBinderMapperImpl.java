/*
 * Builds the data-binding object for an inflated view of this module's 38 layouts, and answers the
 * reverse lookups from tag to layout id and from property index to property name. getDataBinder
 * takes an R.layout id, maps it through INTERNAL_LAYOUT_ID_LOOKUP to a dense internal number from
 * 1 to 38, and switches on that number. Before building the matching BindingImpl, it checks that
 * the root view's tag is exactly "layout/<name>_0". getLayoutId goes the other way through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup; every table is filled once in
 * a static initializer and the code here only reads it afterwards. collectDependencies returns
 * fresh mapper instances for three other packages, which a caller can consult for ids this class
 * answers with null or 0.
 */
package com.callenia.android.gurukit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callenia.android.gurukit.databinding.ActivityAddLinkBindingImpl;
import com.callenia.android.gurukit.databinding.ActivityIndicatorParamsSettingsBindingImpl;
import com.callenia.android.gurukit.databinding.ActivityIndicatorSettingsBindingImpl;
import com.callenia.android.gurukit.databinding.ActivityIndustryPickerBindingImpl;
import com.callenia.android.gurukit.databinding.ActivityMagicNineTurnsIntroBindingImpl;
import com.callenia.android.gurukit.databinding.ActivityMessageCenterBindingImpl;
import com.callenia.android.gurukit.databinding.ActivityMessageListBindingImpl;
import com.callenia.android.gurukit.databinding.ActivityNumberAuthBindingImpl;
import com.callenia.android.gurukit.databinding.ActivityPermissionManagerBindingImpl;
import com.callenia.android.gurukit.databinding.ActivityRequestPermissionBindingImpl;
import com.callenia.android.gurukit.databinding.ActivityStockRankListBindingImpl;
import com.callenia.android.gurukit.databinding.FragmentNewStockPublishedDataBindingImpl;
import com.callenia.android.gurukit.databinding.FragmentStockCheckHomeBindingImpl;
import com.callenia.android.gurukit.databinding.ItemHiddenTradingInfoBindingImpl;
import com.callenia.android.gurukit.databinding.ItemHighlightPointLabelBindingImpl;
import com.callenia.android.gurukit.databinding.ItemIndicatorLabelBindingImpl;
import com.callenia.android.gurukit.databinding.ItemIndicatorParamSettingsBindingImpl;
import com.callenia.android.gurukit.databinding.ItemIndicatorSettingsBindingImpl;
import com.callenia.android.gurukit.databinding.ItemIndustryFilterBindingImpl;
import com.callenia.android.gurukit.databinding.ItemMessageCenterListBindingImpl;
import com.callenia.android.gurukit.databinding.ItemPublishedCompanyOverviewBindingImpl;
import com.callenia.android.gurukit.databinding.ItemPublishedDataBasicInfoBindingImpl;
import com.callenia.android.gurukit.databinding.ItemPublishedDataCategoryBindingImpl;
import com.callenia.android.gurukit.databinding.ItemPublishedExecusiveBindingImpl;
import com.callenia.android.gurukit.databinding.ItemPublishedNameLinkBindingImpl;
import com.callenia.android.gurukit.databinding.ItemSystemPermissionBindingImpl;
import com.callenia.android.gurukit.databinding.LayoutExecutiveInfoBindingImpl;
import com.callenia.android.gurukit.databinding.LayoutIndicatorPopBindingImpl;
import com.callenia.android.gurukit.databinding.LayoutKlineChartLayoutBindingImpl;
import com.callenia.android.gurukit.databinding.LayoutKlineMarkerViewBindingImpl;
import com.callenia.android.gurukit.databinding.LayoutMessageCenterHeaderBindingImpl;
import com.callenia.android.gurukit.databinding.LayoutShareItemBindingImpl;
import com.callenia.android.gurukit.databinding.LayoutStockNetChangeTagBindingImpl;
import com.callenia.android.gurukit.databinding.MessageTopListItemBindingImpl;
import com.callenia.android.gurukit.databinding.NewStockInfoFragmentBindingImpl;
import com.callenia.android.gurukit.databinding.PopUpViewContainerBindingImpl;
import com.callenia.android.gurukit.databinding.SystemNotificationListItemBindingImpl;
import com.callenia.android.gurukit.databinding.ViewLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper contract, so every method here overrides a base method
 * that the data-binding runtime calls. Answering null from getDataBinder, or 0 from getLayoutId,
 * means "not a layout of this module" rather than an error.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal layout numbers run densely from 1 to 38 with no gaps, and 0 is never used. That
   * matters because SparseIntArray.get answers 0 for a missing key, so 0 can only mean "unknown
   * layout". Any new layout needs the next free number, a put in the static block, a case in
   * getDataBinder and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADDLINK = 1;

  private static final int LAYOUT_ACTIVITYINDICATORPARAMSSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYINDICATORSETTINGS = 3;

  private static final int LAYOUT_ACTIVITYINDUSTRYPICKER = 4;

  private static final int LAYOUT_ACTIVITYMAGICNINETURNSINTRO = 5;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 6;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 7;

  private static final int LAYOUT_ACTIVITYNUMBERAUTH = 8;

  private static final int LAYOUT_ACTIVITYPERMISSIONMANAGER = 9;

  private static final int LAYOUT_ACTIVITYREQUESTPERMISSION = 10;

  private static final int LAYOUT_ACTIVITYSTOCKRANKLIST = 11;

  private static final int LAYOUT_FRAGMENTNEWSTOCKPUBLISHEDDATA = 12;

  private static final int LAYOUT_FRAGMENTSTOCKCHECKHOME = 13;

  private static final int LAYOUT_ITEMHIDDENTRADINGINFO = 14;

  private static final int LAYOUT_ITEMHIGHLIGHTPOINTLABEL = 15;

  private static final int LAYOUT_ITEMINDICATORLABEL = 16;

  private static final int LAYOUT_ITEMINDICATORPARAMSETTINGS = 17;

  private static final int LAYOUT_ITEMINDICATORSETTINGS = 18;

  private static final int LAYOUT_ITEMINDUSTRYFILTER = 19;

  private static final int LAYOUT_ITEMMESSAGECENTERLIST = 20;

  private static final int LAYOUT_ITEMPUBLISHEDCOMPANYOVERVIEW = 21;

  private static final int LAYOUT_ITEMPUBLISHEDDATABASICINFO = 22;

  private static final int LAYOUT_ITEMPUBLISHEDDATACATEGORY = 23;

  private static final int LAYOUT_ITEMPUBLISHEDEXECUSIVE = 24;

  private static final int LAYOUT_ITEMPUBLISHEDNAMELINK = 25;

  private static final int LAYOUT_ITEMSYSTEMPERMISSION = 26;

  private static final int LAYOUT_LAYOUTEXECUTIVEINFO = 27;

  private static final int LAYOUT_LAYOUTINDICATORPOP = 28;

  private static final int LAYOUT_LAYOUTKLINECHARTLAYOUT = 29;

  private static final int LAYOUT_LAYOUTKLINEMARKERVIEW = 30;

  private static final int LAYOUT_LAYOUTMESSAGECENTERHEADER = 31;

  private static final int LAYOUT_LAYOUTSHAREITEM = 32;

  private static final int LAYOUT_LAYOUTSTOCKNETCHANGETAG = 33;

  private static final int LAYOUT_MESSAGETOPLISTITEM = 34;

  private static final int LAYOUT_NEWSTOCKINFOFRAGMENT = 35;

  private static final int LAYOUT_POPUPVIEWCONTAINER = 36;

  private static final int LAYOUT_SYSTEMNOTIFICATIONLISTITEM = 37;

  /**
   * This is the highest internal number, and it matches both the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and the 38 entries of InnerLayoutIdLookup. Raise those capacities
   * together when layouts are added, although a SparseIntArray or HashMap would still grow on its
   * own.
   */
  private static final int LAYOUT_VIEWLOADING = 38;

  /**
   * Maps an Android R.layout resource id, which is a large sparse int, to the small internal
   * number that the switch in getDataBinder uses. The capacity of 38 is sized for exactly the puts
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // There is one put per layout, keyed by the resource id and valued by the internal constant.
    // Insertion order does not affect lookups. If a layout is missing here, getDataBinder quietly
    // returns null for it even though its case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_link, LAYOUT_ACTIVITYADDLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_indicator_params_settings, LAYOUT_ACTIVITYINDICATORPARAMSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_indicator_settings, LAYOUT_ACTIVITYINDICATORSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_industry_picker, LAYOUT_ACTIVITYINDUSTRYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magic_nine_turns_intro, LAYOUT_ACTIVITYMAGICNINETURNSINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_number_auth, LAYOUT_ACTIVITYNUMBERAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_manager, LAYOUT_ACTIVITYPERMISSIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_permission, LAYOUT_ACTIVITYREQUESTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_rank_list, LAYOUT_ACTIVITYSTOCKRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_stock_published_data, LAYOUT_FRAGMENTNEWSTOCKPUBLISHEDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_check_home, LAYOUT_FRAGMENTSTOCKCHECKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hidden_trading_info, LAYOUT_ITEMHIDDENTRADINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_highlight_point_label, LAYOUT_ITEMHIGHLIGHTPOINTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_indicator_label, LAYOUT_ITEMINDICATORLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_indicator_param_settings, LAYOUT_ITEMINDICATORPARAMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_indicator_settings, LAYOUT_ITEMINDICATORSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_industry_filter, LAYOUT_ITEMINDUSTRYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_center_list, LAYOUT_ITEMMESSAGECENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_published_company_overview, LAYOUT_ITEMPUBLISHEDCOMPANYOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_published_data_basic_info, LAYOUT_ITEMPUBLISHEDDATABASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_published_data_category, LAYOUT_ITEMPUBLISHEDDATACATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_published_execusive, LAYOUT_ITEMPUBLISHEDEXECUSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_published_name_link, LAYOUT_ITEMPUBLISHEDNAMELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_permission, LAYOUT_ITEMSYSTEMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_executive_info, LAYOUT_LAYOUTEXECUTIVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_indicator_pop, LAYOUT_LAYOUTINDICATORPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_kline_chart_layout, LAYOUT_LAYOUTKLINECHARTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_kline_marker_view, LAYOUT_LAYOUTKLINEMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_center_header, LAYOUT_LAYOUTMESSAGECENTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_item, LAYOUT_LAYOUTSHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stock_net_change_tag, LAYOUT_LAYOUTSTOCKNETCHANGETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_top_list_item, LAYOUT_MESSAGETOPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_stock_info_fragment, LAYOUT_NEWSTOCKINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_up_view_container, LAYOUT_POPUPVIEWCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_notification_list_item, LAYOUT_SYSTEMNOTIFICATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, LAYOUT_VIEWLOADING);
  }

  /**
   * Single-root form, called with the root view of an inflated layout. It either returns a new
   * binding, returns null for a layout id it does not know, or throws when the view's tag is
   * absent or does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module, or an arbitrary int, is absent from the table and yields
    // 0. That skips the whole block, and the method returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is "> 0" rather than "!= 0", but the table holds only the values 1 to 38, so the
    // two behave the same here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is recognised, so a view with no tag passed with
      // an unknown layout id gets null back instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag for a known layout is treated as a hard failure rather than falling back to
        // null. This is a plain RuntimeException, unlike the IllegalArgumentException thrown for a
        // tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value the lookup can produce (1 to 38) has its own case,
      // and every case either returns or throws. So control leaves the switch only if a number
      // were added to the table without a matching case, and the method would then return null.
      switch(localizedLayoutId) {
        // Every case below repeats one pattern: compare the tag with the one accepted string,
        // build the binding with the given component and view, and otherwise throw, naming the
        // layout and echoing the tag received.
        case  LAYOUT_ACTIVITYADDLINK: {
          // The comparison calls equals on the string literal, not on the tag. A tag that is not a
          // String, such as an Integer, therefore simply fails to match and leads to the
          // IllegalArgumentException, rather than a ClassCastException or NullPointerException.
          // The match is exact and case-sensitive, so "layout/activity_add_link_1" is rejected.
          if ("layout/activity_add_link_0".equals(tag)) {
            return new ActivityAddLinkBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever object
          // was found. For example, a tag "layout/view_loading_0" on an activity_add_link view
          // produces "The tag for activity_add_link is invalid. Received: layout/view_loading_0".
          throw new IllegalArgumentException("The tag for activity_add_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDICATORPARAMSSETTINGS: {
          if ("layout/activity_indicator_params_settings_0".equals(tag)) {
            return new ActivityIndicatorParamsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_indicator_params_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDICATORSETTINGS: {
          if ("layout/activity_indicator_settings_0".equals(tag)) {
            return new ActivityIndicatorSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_indicator_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDUSTRYPICKER: {
          if ("layout/activity_industry_picker_0".equals(tag)) {
            return new ActivityIndustryPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_industry_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGICNINETURNSINTRO: {
          if ("layout/activity_magic_nine_turns_intro_0".equals(tag)) {
            return new ActivityMagicNineTurnsIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magic_nine_turns_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGELIST: {
          if ("layout/activity_message_list_0".equals(tag)) {
            return new ActivityMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNUMBERAUTH: {
          if ("layout/activity_number_auth_0".equals(tag)) {
            return new ActivityNumberAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_number_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONMANAGER: {
          if ("layout/activity_permission_manager_0".equals(tag)) {
            return new ActivityPermissionManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTPERMISSION: {
          if ("layout/activity_request_permission_0".equals(tag)) {
            return new ActivityRequestPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOCKRANKLIST: {
          if ("layout/activity_stock_rank_list_0".equals(tag)) {
            return new ActivityStockRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stock_rank_list is invalid. Received: " + tag);
        }
        // Fragment layouts go through the same single-root check as the activity layouts above.
        // Their tag must carry the "layout/" prefix and the "_0" suffix like every other case.
        case  LAYOUT_FRAGMENTNEWSTOCKPUBLISHEDDATA: {
          if ("layout/fragment_new_stock_published_data_0".equals(tag)) {
            return new FragmentNewStockPublishedDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_stock_published_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKCHECKHOME: {
          if ("layout/fragment_stock_check_home_0".equals(tag)) {
            return new FragmentStockCheckHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_check_home is invalid. Received: " + tag);
        }
        // List-item layouts are bound one view at a time through this method as well. Each
        // inflated item root must carry its own tag, or the null-tag check above throws.
        case  LAYOUT_ITEMHIDDENTRADINGINFO: {
          if ("layout/item_hidden_trading_info_0".equals(tag)) {
            return new ItemHiddenTradingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hidden_trading_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHIGHLIGHTPOINTLABEL: {
          if ("layout/item_highlight_point_label_0".equals(tag)) {
            return new ItemHighlightPointLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_highlight_point_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDICATORLABEL: {
          if ("layout/item_indicator_label_0".equals(tag)) {
            return new ItemIndicatorLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_indicator_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDICATORPARAMSETTINGS: {
          if ("layout/item_indicator_param_settings_0".equals(tag)) {
            return new ItemIndicatorParamSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_indicator_param_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDICATORSETTINGS: {
          if ("layout/item_indicator_settings_0".equals(tag)) {
            return new ItemIndicatorSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_indicator_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDUSTRYFILTER: {
          if ("layout/item_industry_filter_0".equals(tag)) {
            return new ItemIndustryFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_industry_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECENTERLIST: {
          if ("layout/item_message_center_list_0".equals(tag)) {
            return new ItemMessageCenterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_center_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLISHEDCOMPANYOVERVIEW: {
          if ("layout/item_published_company_overview_0".equals(tag)) {
            return new ItemPublishedCompanyOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_published_company_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLISHEDDATABASICINFO: {
          if ("layout/item_published_data_basic_info_0".equals(tag)) {
            return new ItemPublishedDataBasicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_published_data_basic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLISHEDDATACATEGORY: {
          if ("layout/item_published_data_category_0".equals(tag)) {
            return new ItemPublishedDataCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_published_data_category is invalid. Received: " + tag);
        }
        // The case label, the tag literal, the layout name in the message, the imported binding
        // class and the key in InnerLayoutIdLookup all use the spelling "execusive". Because
        // matching is exact string equality, renaming it in one place alone makes this layout
        // either throw here or resolve to 0 in getLayoutId.
        case  LAYOUT_ITEMPUBLISHEDEXECUSIVE: {
          if ("layout/item_published_execusive_0".equals(tag)) {
            return new ItemPublishedExecusiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_published_execusive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLISHEDNAMELINK: {
          if ("layout/item_published_name_link_0".equals(tag)) {
            return new ItemPublishedNameLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_published_name_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMPERMISSION: {
          if ("layout/item_system_permission_0".equals(tag)) {
            return new ItemSystemPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_permission is invalid. Received: " + tag);
        }
        // Layouts whose names start with layout_ are treated no differently from the activity or
        // item layouts. The name prefix plays no part in the lookup, and only the exact tag string
        // does.
        case  LAYOUT_LAYOUTEXECUTIVEINFO: {
          if ("layout/layout_executive_info_0".equals(tag)) {
            return new LayoutExecutiveInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_executive_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINDICATORPOP: {
          if ("layout/layout_indicator_pop_0".equals(tag)) {
            return new LayoutIndicatorPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_indicator_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKLINECHARTLAYOUT: {
          if ("layout/layout_kline_chart_layout_0".equals(tag)) {
            return new LayoutKlineChartLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kline_chart_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKLINEMARKERVIEW: {
          if ("layout/layout_kline_marker_view_0".equals(tag)) {
            return new LayoutKlineMarkerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kline_marker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMESSAGECENTERHEADER: {
          if ("layout/layout_message_center_header_0".equals(tag)) {
            return new LayoutMessageCenterHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_message_center_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREITEM: {
          if ("layout/layout_share_item_0".equals(tag)) {
            return new LayoutShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTOCKNETCHANGETAG: {
          if ("layout/layout_stock_net_change_tag_0".equals(tag)) {
            return new LayoutStockNetChangeTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stock_net_change_tag is invalid. Received: " + tag);
        }
        // This and the next case are named without an activity_, fragment_ or item_ prefix. The
        // check still needs the tag "layout/<name>_0" built from the full resource name.
        case  LAYOUT_MESSAGETOPLISTITEM: {
          if ("layout/message_top_list_item_0".equals(tag)) {
            return new MessageTopListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_top_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSTOCKINFOFRAGMENT: {
          if ("layout/new_stock_info_fragment_0".equals(tag)) {
            return new NewStockInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_stock_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPVIEWCONTAINER: {
          if ("layout/pop_up_view_container_0".equals(tag)) {
            return new PopUpViewContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_view_container is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMNOTIFICATIONLISTITEM: {
          if ("layout/system_notification_list_item_0".equals(tag)) {
            return new SystemNotificationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for system_notification_list_item is invalid. Received: " + tag);
        }
        // The last case, for internal number 38, which is the highest value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP. A new layout would need its own case after this one.
        case  LAYOUT_VIEWLOADING: {
          if ("layout/view_loading_0".equals(tag)) {
            return new ViewLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in the table (or, in theory, for a number
    // with no case). Callers read null as "not handled by this mapper".
    return null;
  }

  /**
   * Multi-root form, taking the array of root views of one layout. For every input it either
   * returns null or throws; it never builds a binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before the table is consulted, so views[0] below
    // is never read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; later elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-root form, a missing tag on a known layout throws rather than returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known layouts whose first view is tagged also reach this line, so every layout of this
    // module yields null through the array form.
    return null;
  }

  /**
   * Converts a root tag string such as "layout/view_loading_0" into its R.layout id, here
   * R.layout.view_loading. It is the inverse of the tag check in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null means sKeys is not read, and the InnerLayoutIdLookup holder class
    // is not initialised by a null call. The result 0 is the same "unknown" value used for
    // unmatched tags.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and get returns null for a tag that is not a key. Testing for
    // null before unboxing on the next line prevents a NullPointerException for unknown tags such
    // as "layout/view_loading_1".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-property index to its name through InnerBrLookup, for example 11 to "message"
   * and 7 to "indicatorType". SparseArray.get answers null for a missing key, so any index outside
   * 0 to 21, including a negative one, returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list and three new mapper instances on every call, in a fixed order: the
   * androidx base adapters first, then the two library modules. The list capacity of 3 matches the
   * three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.callenia.android.gurunetwork.library.DataBinderMapperImpl());
    result.add(new com.callenia.android.guruuicomponent.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property-index table held in a nested static class. Java runs its static initializer on the
   * first read of sKeys, so the table is built only when convertBrIdToString is first called. The
   * class-initialisation rules of the language also make those puts visible to every later reader.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 22 matches the puts below, whose keys run from 0 to 21 without gaps, so each
     * index in that range has exactly one name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Index 0 is paired with the name "_all". The remaining names follow in alphabetical order
      // from index 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "advanceAnim");
      sKeys.put(2, "bottomLabel");
      sKeys.put(3, "dataModel");
      sKeys.put(4, "date");
      sKeys.put(5, "followed");
      sKeys.put(6, "handler");
      sKeys.put(7, "indicatorType");
      sKeys.put(8, "isPortrait");
      sKeys.put(9, "leftLabel");
      sKeys.put(10, "link");
      sKeys.put(11, "message");
      sKeys.put(12, "name");
      sKeys.put(13, "paramsValue");
      sKeys.put(14, "progress");
      sKeys.put(15, "ratio");
      sKeys.put(16, "rightLabel");
      // The names are returned exactly as stored, so this entry comes back as "rigthType" for
      // index 17.
      sKeys.put(17, "rigthType");
      sKeys.put(18, "showIndicatorMenu");
      sKeys.put(19, "showTopSpace");
      sKeys.put(20, "title");
      // The highest index is 21. Any index from 22 up has no entry and gives null from
      // convertBrIdToString.
      sKeys.put(21, "viewModel");
    }
  }

  /**
   * Tag-to-resource table held in a nested static class, so its 38 entries are built on the first
   * non-null call to getLayoutId, not when DataBinderMapperImpl loads. Its keys are the same
   * strings that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 38 equals the number of entries. With HashMap's default load factor this
     * means the table resizes once while it is filled, but the lookups are the same either way.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Keys take the form "layout/" plus the resource name plus "_0", character for character
      // like the literals in getDataBinder. Values are fully qualified R.layout ids, the same ones
      // used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables and the switch must be kept
      // in step.
      sKeys.put("layout/activity_add_link_0", com.callenia.android.gurukit.R.layout.activity_add_link);
      sKeys.put("layout/activity_indicator_params_settings_0", com.callenia.android.gurukit.R.layout.activity_indicator_params_settings);
      sKeys.put("layout/activity_indicator_settings_0", com.callenia.android.gurukit.R.layout.activity_indicator_settings);
      sKeys.put("layout/activity_industry_picker_0", com.callenia.android.gurukit.R.layout.activity_industry_picker);
      sKeys.put("layout/activity_magic_nine_turns_intro_0", com.callenia.android.gurukit.R.layout.activity_magic_nine_turns_intro);
      sKeys.put("layout/activity_message_center_0", com.callenia.android.gurukit.R.layout.activity_message_center);
      sKeys.put("layout/activity_message_list_0", com.callenia.android.gurukit.R.layout.activity_message_list);
      sKeys.put("layout/activity_number_auth_0", com.callenia.android.gurukit.R.layout.activity_number_auth);
      sKeys.put("layout/activity_permission_manager_0", com.callenia.android.gurukit.R.layout.activity_permission_manager);
      sKeys.put("layout/activity_request_permission_0", com.callenia.android.gurukit.R.layout.activity_request_permission);
      sKeys.put("layout/activity_stock_rank_list_0", com.callenia.android.gurukit.R.layout.activity_stock_rank_list);
      sKeys.put("layout/fragment_new_stock_published_data_0", com.callenia.android.gurukit.R.layout.fragment_new_stock_published_data);
      sKeys.put("layout/fragment_stock_check_home_0", com.callenia.android.gurukit.R.layout.fragment_stock_check_home);
      sKeys.put("layout/item_hidden_trading_info_0", com.callenia.android.gurukit.R.layout.item_hidden_trading_info);
      sKeys.put("layout/item_highlight_point_label_0", com.callenia.android.gurukit.R.layout.item_highlight_point_label);
      sKeys.put("layout/item_indicator_label_0", com.callenia.android.gurukit.R.layout.item_indicator_label);
      sKeys.put("layout/item_indicator_param_settings_0", com.callenia.android.gurukit.R.layout.item_indicator_param_settings);
      sKeys.put("layout/item_indicator_settings_0", com.callenia.android.gurukit.R.layout.item_indicator_settings);
      sKeys.put("layout/item_industry_filter_0", com.callenia.android.gurukit.R.layout.item_industry_filter);
      sKeys.put("layout/item_message_center_list_0", com.callenia.android.gurukit.R.layout.item_message_center_list);
      sKeys.put("layout/item_published_company_overview_0", com.callenia.android.gurukit.R.layout.item_published_company_overview);
      sKeys.put("layout/item_published_data_basic_info_0", com.callenia.android.gurukit.R.layout.item_published_data_basic_info);
      sKeys.put("layout/item_published_data_category_0", com.callenia.android.gurukit.R.layout.item_published_data_category);
      sKeys.put("layout/item_published_execusive_0", com.callenia.android.gurukit.R.layout.item_published_execusive);
      sKeys.put("layout/item_published_name_link_0", com.callenia.android.gurukit.R.layout.item_published_name_link);
      sKeys.put("layout/item_system_permission_0", com.callenia.android.gurukit.R.layout.item_system_permission);
      sKeys.put("layout/layout_executive_info_0", com.callenia.android.gurukit.R.layout.layout_executive_info);
      sKeys.put("layout/layout_indicator_pop_0", com.callenia.android.gurukit.R.layout.layout_indicator_pop);
      sKeys.put("layout/layout_kline_chart_layout_0", com.callenia.android.gurukit.R.layout.layout_kline_chart_layout);
      sKeys.put("layout/layout_kline_marker_view_0", com.callenia.android.gurukit.R.layout.layout_kline_marker_view);
      sKeys.put("layout/layout_message_center_header_0", com.callenia.android.gurukit.R.layout.layout_message_center_header);
      sKeys.put("layout/layout_share_item_0", com.callenia.android.gurukit.R.layout.layout_share_item);
      sKeys.put("layout/layout_stock_net_change_tag_0", com.callenia.android.gurukit.R.layout.layout_stock_net_change_tag);
      sKeys.put("layout/message_top_list_item_0", com.callenia.android.gurukit.R.layout.message_top_list_item);
      sKeys.put("layout/new_stock_info_fragment_0", com.callenia.android.gurukit.R.layout.new_stock_info_fragment);
      sKeys.put("layout/pop_up_view_container_0", com.callenia.android.gurukit.R.layout.pop_up_view_container);
      sKeys.put("layout/system_notification_list_item_0", com.callenia.android.gurukit.R.layout.system_notification_list_item);
      // The final entry, which brings the count to 38, one per internal layout number. Each key
      // appears once, so no later put overwrites an earlier one.
      sKeys.put("layout/view_loading_0", com.callenia.android.gurukit.R.layout.view_loading);
    }
  }
}

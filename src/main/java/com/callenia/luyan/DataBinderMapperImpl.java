/*
 * Maps this module's layout resources to their binding classes for the androidx data binding
 * library, and converts between layout ids, view tags and bindable-property ids. A static table
 * turns each R.layout id into a private index from 1 to 66. getDataBinder switches on that index,
 * checks that the root view's tag names the same layout, and constructs the matching binding
 * class. getLayoutId does the reverse lookup from a tag string to a layout id through a map that
 * is built on first use. convertBrIdToString turns a property id into its name, and
 * collectDependencies returns four further mappers from the libraries this module builds on.
 */
package com.callenia.luyan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.databinding.ActQaDetailBindingImpl;
import com.callenia.luyan.databinding.ActStartupBindingImpl;
import com.callenia.luyan.databinding.ActivityAbandonAccountBindingImpl;
import com.callenia.luyan.databinding.ActivityAbandonAccountResultBindingImpl;
import com.callenia.luyan.databinding.ActivityAccountManagerBindingImpl;
import com.callenia.luyan.databinding.ActivityArticleDetailBindingImpl;
import com.callenia.luyan.databinding.ActivityAttentionCompanyBindingImpl;
import com.callenia.luyan.databinding.ActivityContactDetailBindingImpl;
import com.callenia.luyan.databinding.ActivityContactSubscribeBindingImpl;
import com.callenia.luyan.databinding.ActivityCreateAquestionBindingImpl;
import com.callenia.luyan.databinding.ActivityEditCardBindingImpl;
import com.callenia.luyan.databinding.ActivityLoginGuideBindingImpl;
import com.callenia.luyan.databinding.ActivityManyPhotoResultBindingImpl;
import com.callenia.luyan.databinding.ActivityMeetingInvitationBindingImpl;
import com.callenia.luyan.databinding.ActivityNewContactBindingImpl;
import com.callenia.luyan.databinding.ActivityParticipantDetailBindingImpl;
import com.callenia.luyan.databinding.ActivityQandABindingImpl;
import com.callenia.luyan.databinding.ActivityRoadshowVideoBindingImpl;
import com.callenia.luyan.databinding.ActivitySearchBindingImpl;
import com.callenia.luyan.databinding.ActivitySelectIdentityBindingImpl;
import com.callenia.luyan.databinding.ActivitySignUpBindingImpl;
import com.callenia.luyan.databinding.ActivitySignUpManagementBindingImpl;
import com.callenia.luyan.databinding.AudioLiveChatMessageItemBindingImpl;
import com.callenia.luyan.databinding.CommonRecylerLayout2BindingImpl;
import com.callenia.luyan.databinding.CommonRecylerLayoutBindingImpl;
import com.callenia.luyan.databinding.ExoPlayerSpeedRateContainerBindingImpl;
import com.callenia.luyan.databinding.FeedsflowItemCalendarBindingImpl;
import com.callenia.luyan.databinding.FeedsflowItemRecommendRoadShowBindingImpl;
import com.callenia.luyan.databinding.FeedsflowItemRoadShowBindingImpl;
import com.callenia.luyan.databinding.FeedsflowItemRoadShowInviteBindingImpl;
import com.callenia.luyan.databinding.FeedsflowItemRoadShowTeaserBindingImpl;
import com.callenia.luyan.databinding.FeedsflowItemTitleBindingImpl;
import com.callenia.luyan.databinding.FragAboutUsBindingImpl;
import com.callenia.luyan.databinding.FragCommonRecycle2BindingImpl;
import com.callenia.luyan.databinding.FragCommonRecycleBindingImpl;
import com.callenia.luyan.databinding.FragCommonRecycleviewBindingImpl;
import com.callenia.luyan.databinding.FragLuyanDescBindingImpl;
import com.callenia.luyan.databinding.FragViewerBindingImpl;
import com.callenia.luyan.databinding.FragmentAuthStatusBindingImpl;
import com.callenia.luyan.databinding.FragmentContactListBindingImpl;
import com.callenia.luyan.databinding.FragmentContactSearchBindingImpl;
import com.callenia.luyan.databinding.FragmentDynamicBindingImpl;
import com.callenia.luyan.databinding.FragmentLableIndexBindingImpl;
import com.callenia.luyan.databinding.FragmentLoginBindingImpl;
import com.callenia.luyan.databinding.FragmentPdfBindingImpl;
import com.callenia.luyan.databinding.FragmentSubscribeCompanyBindingImpl;
import com.callenia.luyan.databinding.HomePageCompanyItemBindingImpl;
import com.callenia.luyan.databinding.ItemSearchItemBindingImpl;
import com.callenia.luyan.databinding.ItemViewerBindingImpl;
import com.callenia.luyan.databinding.LayoutAccountVerifyDialogBindingImpl;
import com.callenia.luyan.databinding.LayoutArticleTopViewBindingImpl;
import com.callenia.luyan.databinding.LayoutCommentSendBindingImpl;
import com.callenia.luyan.databinding.LayoutGoogleHookHeaderBindingImpl;
import com.callenia.luyan.databinding.LayoutHomePageFragmentBindingImpl;
import com.callenia.luyan.databinding.LayoutHomePageTopBarBindingImpl;
import com.callenia.luyan.databinding.LayoutRoadShowListFragmentBindingImpl;
import com.callenia.luyan.databinding.LayoutSearchAreaBindingImpl;
import com.callenia.luyan.databinding.LayoutShareDialogBindingImpl;
import com.callenia.luyan.databinding.LayoutShareDialogDeprecatedBindingImpl;
import com.callenia.luyan.databinding.LayoutShareItemBindingImpl;
import com.callenia.luyan.databinding.LayoutToolbarNormalBindingImpl;
import com.callenia.luyan.databinding.LoadingLayoutBindingImpl;
import com.callenia.luyan.databinding.QaListV3ItemBindingImpl;
import com.callenia.luyan.databinding.SampleVideoBindingImpl;
import com.callenia.luyan.databinding.ToolbarV2BindingImpl;
import com.callenia.luyan.databinding.ViewHolderDynamicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every lookup below reads only the static tables. Adding a layout
 * means touching four places in step: a new index constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a
 * switch case in getDataBinder, and an InnerLayoutIdLookup entry. If one of them is missing, that
 * layout either returns null or fails its tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it
   * doesn't hold, and getDataBinder treats 0 as "not a layout of this module". Giving any layout
   * the index 0 would make it indistinguishable from an unknown id, so getDataBinder would return
   * null for it. The indices follow the alphabetical order of the layout names, and the switch
   * cases are listed in the same order.
   */
  private static final int LAYOUT_ACTQADETAIL = 1;

  private static final int LAYOUT_ACTSTARTUP = 2;

  private static final int LAYOUT_ACTIVITYABANDONACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYABANDONACCOUNTRESULT = 4;

  private static final int LAYOUT_ACTIVITYACCOUNTMANAGER = 5;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYATTENTIONCOMPANY = 7;

  private static final int LAYOUT_ACTIVITYCONTACTDETAIL = 8;

  private static final int LAYOUT_ACTIVITYCONTACTSUBSCRIBE = 9;

  private static final int LAYOUT_ACTIVITYCREATEAQUESTION = 10;

  private static final int LAYOUT_ACTIVITYEDITCARD = 11;

  private static final int LAYOUT_ACTIVITYLOGINGUIDE = 12;

  private static final int LAYOUT_ACTIVITYMANYPHOTORESULT = 13;

  private static final int LAYOUT_ACTIVITYMEETINGINVITATION = 14;

  private static final int LAYOUT_ACTIVITYNEWCONTACT = 15;

  private static final int LAYOUT_ACTIVITYPARTICIPANTDETAIL = 16;

  private static final int LAYOUT_ACTIVITYQANDA = 17;

  private static final int LAYOUT_ACTIVITYROADSHOWVIDEO = 18;

  private static final int LAYOUT_ACTIVITYSEARCH = 19;

  private static final int LAYOUT_ACTIVITYSELECTIDENTITY = 20;

  private static final int LAYOUT_ACTIVITYSIGNUP = 21;

  private static final int LAYOUT_ACTIVITYSIGNUPMANAGEMENT = 22;

  private static final int LAYOUT_AUDIOLIVECHATMESSAGEITEM = 23;

  /**
   * The layouts common_recyler_layout and common_recyler_layout2 get separate indices and separate
   * binding classes. Sharing a name prefix does not let them share a case.
   */
  private static final int LAYOUT_COMMONRECYLERLAYOUT = 24;

  private static final int LAYOUT_COMMONRECYLERLAYOUT2 = 25;

  private static final int LAYOUT_EXOPLAYERSPEEDRATECONTAINER = 26;

  private static final int LAYOUT_FEEDSFLOWITEMCALENDAR = 27;

  private static final int LAYOUT_FEEDSFLOWITEMRECOMMENDROADSHOW = 28;

  private static final int LAYOUT_FEEDSFLOWITEMROADSHOW = 29;

  private static final int LAYOUT_FEEDSFLOWITEMROADSHOWINVITE = 30;

  private static final int LAYOUT_FEEDSFLOWITEMROADSHOWTEASER = 31;

  private static final int LAYOUT_FEEDSFLOWITEMTITLE = 32;

  private static final int LAYOUT_FRAGABOUTUS = 33;

  /**
   * The layouts frag_common_recycle, frag_common_recycle2 and frag_common_recycleview are three
   * distinct entries with indices 34, 35 and 36. A view inflated from one of them cannot be bound
   * through another's case, because each case compares the whole tag string.
   */
  private static final int LAYOUT_FRAGCOMMONRECYCLE = 34;

  private static final int LAYOUT_FRAGCOMMONRECYCLE2 = 35;

  private static final int LAYOUT_FRAGCOMMONRECYCLEVIEW = 36;

  private static final int LAYOUT_FRAGLUYANDESC = 37;

  private static final int LAYOUT_FRAGVIEWER = 38;

  private static final int LAYOUT_FRAGMENTAUTHSTATUS = 39;

  private static final int LAYOUT_FRAGMENTCONTACTLIST = 40;

  private static final int LAYOUT_FRAGMENTCONTACTSEARCH = 41;

  private static final int LAYOUT_FRAGMENTDYNAMIC = 42;

  private static final int LAYOUT_FRAGMENTLABLEINDEX = 43;

  private static final int LAYOUT_FRAGMENTLOGIN = 44;

  private static final int LAYOUT_FRAGMENTPDF = 45;

  private static final int LAYOUT_FRAGMENTSUBSCRIBECOMPANY = 46;

  private static final int LAYOUT_HOMEPAGECOMPANYITEM = 47;

  private static final int LAYOUT_ITEMSEARCHITEM = 48;

  private static final int LAYOUT_ITEMVIEWER = 49;

  private static final int LAYOUT_LAYOUTACCOUNTVERIFYDIALOG = 50;

  private static final int LAYOUT_LAYOUTARTICLETOPVIEW = 51;

  private static final int LAYOUT_LAYOUTCOMMENTSEND = 52;

  private static final int LAYOUT_LAYOUTGOOGLEHOOKHEADER = 53;

  private static final int LAYOUT_LAYOUTHOMEPAGEFRAGMENT = 54;

  private static final int LAYOUT_LAYOUTHOMEPAGETOPBAR = 55;

  private static final int LAYOUT_LAYOUTROADSHOWLISTFRAGMENT = 56;

  private static final int LAYOUT_LAYOUTSEARCHAREA = 57;

  /**
   * The layouts layout_share_dialog and its _deprecated variant are both still mapped, at 58 and
   * 59, so either one can be bound.
   */
  private static final int LAYOUT_LAYOUTSHAREDIALOG = 58;

  private static final int LAYOUT_LAYOUTSHAREDIALOGDEPRECATED = 59;

  private static final int LAYOUT_LAYOUTSHAREITEM = 60;

  private static final int LAYOUT_LAYOUTTOOLBARNORMAL = 61;

  private static final int LAYOUT_LOADINGLAYOUT = 62;

  private static final int LAYOUT_QALISTV3ITEM = 63;

  private static final int LAYOUT_SAMPLEVIDEO = 64;

  private static final int LAYOUT_TOOLBARV2 = 65;

  /**
   * 66 is the highest index and also the count of layouts, which matches the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and the number of switch cases in getDataBinder.
   */
  private static final int LAYOUT_VIEWHOLDERDYNAMIC = 66;

  /**
   * Keyed by the app's R.layout resource id, with the private index as the value. Only the ids put
   * in the static block below resolve to a non-zero value. The constructor argument is just an
   * initial size, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Filled once, when the class is initialized, so the table is complete before any
    // getDataBinder call can read it. Putting the same resource id twice would overwrite the
    // earlier index and leave one switch case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.act_qa_detail, LAYOUT_ACTQADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.act_startup, LAYOUT_ACTSTARTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_abandon_account, LAYOUT_ACTIVITYABANDONACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_abandon_account_result, LAYOUT_ACTIVITYABANDONACCOUNTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_account_manager, LAYOUT_ACTIVITYACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_attention_company, LAYOUT_ACTIVITYATTENTIONCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_contact_detail, LAYOUT_ACTIVITYCONTACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_contact_subscribe, LAYOUT_ACTIVITYCONTACTSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_create_aquestion, LAYOUT_ACTIVITYCREATEAQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_edit_card, LAYOUT_ACTIVITYEDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_login_guide, LAYOUT_ACTIVITYLOGINGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_many_photo_result, LAYOUT_ACTIVITYMANYPHOTORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_meeting_invitation, LAYOUT_ACTIVITYMEETINGINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_new_contact, LAYOUT_ACTIVITYNEWCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_participant_detail, LAYOUT_ACTIVITYPARTICIPANTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_qand_a, LAYOUT_ACTIVITYQANDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_roadshow_video, LAYOUT_ACTIVITYROADSHOWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_select_identity, LAYOUT_ACTIVITYSELECTIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.activity_sign_up_management, LAYOUT_ACTIVITYSIGNUPMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.audio_live_chat_message_item, LAYOUT_AUDIOLIVECHATMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.common_recyler_layout, LAYOUT_COMMONRECYLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.common_recyler_layout2, LAYOUT_COMMONRECYLERLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.exo_player_speed_rate_container, LAYOUT_EXOPLAYERSPEEDRATECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.feedsflow_item_calendar, LAYOUT_FEEDSFLOWITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.feedsflow_item_recommend_road_show, LAYOUT_FEEDSFLOWITEMRECOMMENDROADSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.feedsflow_item_road_show, LAYOUT_FEEDSFLOWITEMROADSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.feedsflow_item_road_show_invite, LAYOUT_FEEDSFLOWITEMROADSHOWINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.feedsflow_item_road_show_teaser, LAYOUT_FEEDSFLOWITEMROADSHOWTEASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.feedsflow_item_title, LAYOUT_FEEDSFLOWITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.frag_about_us, LAYOUT_FRAGABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.frag_common_recycle, LAYOUT_FRAGCOMMONRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.frag_common_recycle2, LAYOUT_FRAGCOMMONRECYCLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.frag_common_recycleview, LAYOUT_FRAGCOMMONRECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.frag_luyan_desc, LAYOUT_FRAGLUYANDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.frag_viewer, LAYOUT_FRAGVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.fragment_auth_status, LAYOUT_FRAGMENTAUTHSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.fragment_contact_list, LAYOUT_FRAGMENTCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.fragment_contact_search, LAYOUT_FRAGMENTCONTACTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.fragment_lable_index, LAYOUT_FRAGMENTLABLEINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.fragment_pdf, LAYOUT_FRAGMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.fragment_subscribe_company, LAYOUT_FRAGMENTSUBSCRIBECOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.home_page_company_item, LAYOUT_HOMEPAGECOMPANYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.item_search_item, LAYOUT_ITEMSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.item_viewer, LAYOUT_ITEMVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.layout_account_verify_dialog, LAYOUT_LAYOUTACCOUNTVERIFYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.layout_article_top_view, LAYOUT_LAYOUTARTICLETOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.layout_comment_send, LAYOUT_LAYOUTCOMMENTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.layout_google_hook_header, LAYOUT_LAYOUTGOOGLEHOOKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.layout_home_page_fragment, LAYOUT_LAYOUTHOMEPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.layout_home_page_top_bar, LAYOUT_LAYOUTHOMEPAGETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.layout_road_show_list_fragment, LAYOUT_LAYOUTROADSHOWLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.layout_search_area, LAYOUT_LAYOUTSEARCHAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.layout_share_dialog, LAYOUT_LAYOUTSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.layout_share_dialog_deprecated, LAYOUT_LAYOUTSHAREDIALOGDEPRECATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.layout_share_item, LAYOUT_LAYOUTSHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.layout_toolbar_normal, LAYOUT_LAYOUTTOOLBARNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.qa_list_v3_item, LAYOUT_QALISTV3ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.sample_video, LAYOUT_SAMPLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.toolbar_v2, LAYOUT_TOOLBARV2);
    // The last entry maps view_holder_dynamic to 66. Any R.layout id not listed in this block,
    // including layouts of other modules, reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callenia.luyan.R.layout.view_holder_dynamic, LAYOUT_VIEWHOLDERDYNAMIC);
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not one of this module's
   * layouts. For example, with layoutId = R.layout.toolbar_v2 the lookup yields 65, the tag must
   * equal "layout/toolbar_v2_0", and a ToolbarV2BindingImpl is returned. If the same id comes with
   * a view tagged "layout/loading_layout_0", the method throws an IllegalArgumentException that
   * names toolbar_v2 and echoes the received tag instead of returning a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips everything else and falls through to return
    // null. The view is never read on that path, so a null view with an unknown id returns null
    // rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index means the id was found in this module's table, since every stored
    // index lies between 1 and 66.
    if(localizedLayoutId > 0) {
      // The view is read only once the layout is known. A null view at this point would throw a
      // NullPointerException from getTag.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag can't be checked against the expected layout
      // name, so the method fails with a RuntimeException instead of guessing which binding to
      // build.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and otherwise throws, so once the index matches,
      // the method either returns a binding or raises an exception; it never returns null from
      // inside the switch. An index with no case would fall out of the switch to return null, but
      // every value stored in the table has a case.
      switch(localizedLayoutId) {
        // The same pattern repeats for each of the 66 layouts: compare the tag with the exact
        // expected string, build that layout's binding class from the component and view, or
        // throw.
        case  LAYOUT_ACTQADETAIL: {
          // The string constant is the receiver of equals, so a tag that is not a String, such as
          // an Integer, simply compares unequal and reaches the throw instead of causing a
          // ClassCastException.
          if ("layout/act_qa_detail_0".equals(tag)) {
            return new ActQaDetailBindingImpl(component, view);
          }
          // String concatenation uses the tag's toString, so the message shows whatever object was
          // set as the tag, which makes a view inflated from the wrong layout easy to spot in the
          // log.
          throw new IllegalArgumentException("The tag for act_qa_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSTARTUP: {
          if ("layout/act_startup_0".equals(tag)) {
            return new ActStartupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_startup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABANDONACCOUNT: {
          if ("layout/activity_abandon_account_0".equals(tag)) {
            return new ActivityAbandonAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_abandon_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABANDONACCOUNTRESULT: {
          if ("layout/activity_abandon_account_result_0".equals(tag)) {
            return new ActivityAbandonAccountResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_abandon_account_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTMANAGER: {
          if ("layout/activity_account_manager_0".equals(tag)) {
            return new ActivityAccountManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENTIONCOMPANY: {
          if ("layout/activity_attention_company_0".equals(tag)) {
            return new ActivityAttentionCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attention_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTDETAIL: {
          if ("layout/activity_contact_detail_0".equals(tag)) {
            return new ActivityContactDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTSUBSCRIBE: {
          if ("layout/activity_contact_subscribe_0".equals(tag)) {
            return new ActivityContactSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEAQUESTION: {
          if ("layout/activity_create_aquestion_0".equals(tag)) {
            return new ActivityCreateAquestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_aquestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCARD: {
          if ("layout/activity_edit_card_0".equals(tag)) {
            return new ActivityEditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINGUIDE: {
          if ("layout/activity_login_guide_0".equals(tag)) {
            return new ActivityLoginGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANYPHOTORESULT: {
          if ("layout/activity_many_photo_result_0".equals(tag)) {
            return new ActivityManyPhotoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_many_photo_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGINVITATION: {
          if ("layout/activity_meeting_invitation_0".equals(tag)) {
            return new ActivityMeetingInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCONTACT: {
          if ("layout/activity_new_contact_0".equals(tag)) {
            return new ActivityNewContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARTICIPANTDETAIL: {
          if ("layout/activity_participant_detail_0".equals(tag)) {
            return new ActivityParticipantDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_participant_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQANDA: {
          if ("layout/activity_qand_a_0".equals(tag)) {
            return new ActivityQandABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qand_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROADSHOWVIDEO: {
          if ("layout/activity_roadshow_video_0".equals(tag)) {
            return new ActivityRoadshowVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_roadshow_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTIDENTITY: {
          if ("layout/activity_select_identity_0".equals(tag)) {
            return new ActivitySelectIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPMANAGEMENT: {
          if ("layout/activity_sign_up_management_0".equals(tag)) {
            return new ActivitySignUpManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up_management is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOLIVECHATMESSAGEITEM: {
          if ("layout/audio_live_chat_message_item_0".equals(tag)) {
            return new AudioLiveChatMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_live_chat_message_item is invalid. Received: " + tag);
        }
        // Here and in the next case, the tags differ only by the trailing layout name,
        // "common_recyler_layout_0" versus "common_recyler_layout2_0". Because equals compares
        // whole strings, a view from one layout always throws in the other's case.
        case  LAYOUT_COMMONRECYLERLAYOUT: {
          if ("layout/common_recyler_layout_0".equals(tag)) {
            return new CommonRecylerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_recyler_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRECYLERLAYOUT2: {
          if ("layout/common_recyler_layout2_0".equals(tag)) {
            return new CommonRecylerLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_recyler_layout2 is invalid. Received: " + tag);
        }
        case  LAYOUT_EXOPLAYERSPEEDRATECONTAINER: {
          if ("layout/exo_player_speed_rate_container_0".equals(tag)) {
            return new ExoPlayerSpeedRateContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exo_player_speed_rate_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDSFLOWITEMCALENDAR: {
          if ("layout/feedsflow_item_calendar_0".equals(tag)) {
            return new FeedsflowItemCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedsflow_item_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDSFLOWITEMRECOMMENDROADSHOW: {
          if ("layout/feedsflow_item_recommend_road_show_0".equals(tag)) {
            return new FeedsflowItemRecommendRoadShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedsflow_item_recommend_road_show is invalid. Received: " + tag);
        }
        // This road-show case and the invite and teaser cases that follow are distinct layouts
        // with distinct binding classes. A tag such as "layout/feedsflow_item_road_show_invite_0"
        // matches only index 30, never index 29.
        case  LAYOUT_FEEDSFLOWITEMROADSHOW: {
          if ("layout/feedsflow_item_road_show_0".equals(tag)) {
            return new FeedsflowItemRoadShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedsflow_item_road_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDSFLOWITEMROADSHOWINVITE: {
          if ("layout/feedsflow_item_road_show_invite_0".equals(tag)) {
            return new FeedsflowItemRoadShowInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedsflow_item_road_show_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDSFLOWITEMROADSHOWTEASER: {
          if ("layout/feedsflow_item_road_show_teaser_0".equals(tag)) {
            return new FeedsflowItemRoadShowTeaserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedsflow_item_road_show_teaser is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDSFLOWITEMTITLE: {
          if ("layout/feedsflow_item_title_0".equals(tag)) {
            return new FeedsflowItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedsflow_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGABOUTUS: {
          if ("layout/frag_about_us_0".equals(tag)) {
            return new FragAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_about_us is invalid. Received: " + tag);
        }
        // Of the three common-recycle cases, each accepts only its own tag. A frag_common_recycle2
        // view passed with the frag_common_recycle id throws here instead of being bound.
        case  LAYOUT_FRAGCOMMONRECYCLE: {
          if ("layout/frag_common_recycle_0".equals(tag)) {
            return new FragCommonRecycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_common_recycle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCOMMONRECYCLE2: {
          if ("layout/frag_common_recycle2_0".equals(tag)) {
            return new FragCommonRecycle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_common_recycle2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCOMMONRECYCLEVIEW: {
          if ("layout/frag_common_recycleview_0".equals(tag)) {
            return new FragCommonRecycleviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_common_recycleview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGLUYANDESC: {
          if ("layout/frag_luyan_desc_0".equals(tag)) {
            return new FragLuyanDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_luyan_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGVIEWER: {
          if ("layout/frag_viewer_0".equals(tag)) {
            return new FragViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHSTATUS: {
          if ("layout/fragment_auth_status_0".equals(tag)) {
            return new FragmentAuthStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTLIST: {
          if ("layout/fragment_contact_list_0".equals(tag)) {
            return new FragmentContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTSEARCH: {
          if ("layout/fragment_contact_search_0".equals(tag)) {
            return new FragmentContactSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMIC: {
          if ("layout/fragment_dynamic_0".equals(tag)) {
            return new FragmentDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLABLEINDEX: {
          if ("layout/fragment_lable_index_0".equals(tag)) {
            return new FragmentLableIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lable_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDF: {
          if ("layout/fragment_pdf_0".equals(tag)) {
            return new FragmentPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIBECOMPANY: {
          if ("layout/fragment_subscribe_company_0".equals(tag)) {
            return new FragmentSubscribeCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscribe_company is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGECOMPANYITEM: {
          if ("layout/home_page_company_item_0".equals(tag)) {
            return new HomePageCompanyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_company_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHITEM: {
          if ("layout/item_search_item_0".equals(tag)) {
            return new ItemSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWER: {
          if ("layout/item_viewer_0".equals(tag)) {
            return new ItemViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACCOUNTVERIFYDIALOG: {
          if ("layout/layout_account_verify_dialog_0".equals(tag)) {
            return new LayoutAccountVerifyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_account_verify_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTARTICLETOPVIEW: {
          if ("layout/layout_article_top_view_0".equals(tag)) {
            return new LayoutArticleTopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_article_top_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMENTSEND: {
          if ("layout/layout_comment_send_0".equals(tag)) {
            return new LayoutCommentSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_comment_send is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGOOGLEHOOKHEADER: {
          if ("layout/layout_google_hook_header_0".equals(tag)) {
            return new LayoutGoogleHookHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_google_hook_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEPAGEFRAGMENT: {
          if ("layout/layout_home_page_fragment_0".equals(tag)) {
            return new LayoutHomePageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEPAGETOPBAR: {
          if ("layout/layout_home_page_top_bar_0".equals(tag)) {
            return new LayoutHomePageTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_page_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROADSHOWLISTFRAGMENT: {
          if ("layout/layout_road_show_list_fragment_0".equals(tag)) {
            return new LayoutRoadShowListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_road_show_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHAREA: {
          if ("layout/layout_search_area_0".equals(tag)) {
            return new LayoutSearchAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_area is invalid. Received: " + tag);
        }
        // The plain and deprecated share dialogs are checked separately, so each needs its own
        // tag.
        case  LAYOUT_LAYOUTSHAREDIALOG: {
          if ("layout/layout_share_dialog_0".equals(tag)) {
            return new LayoutShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREDIALOGDEPRECATED: {
          if ("layout/layout_share_dialog_deprecated_0".equals(tag)) {
            return new LayoutShareDialogDeprecatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_dialog_deprecated is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREITEM: {
          if ("layout/layout_share_item_0".equals(tag)) {
            return new LayoutShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARNORMAL: {
          if ("layout/layout_toolbar_normal_0".equals(tag)) {
            return new LayoutToolbarNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGLAYOUT: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new LoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QALISTV3ITEM: {
          if ("layout/qa_list_v3_item_0".equals(tag)) {
            return new QaListV3ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qa_list_v3_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SAMPLEVIDEO: {
          if ("layout/sample_video_0".equals(tag)) {
            return new SampleVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sample_video is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARV2: {
          if ("layout/toolbar_v2_0".equals(tag)) {
            return new ToolbarV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_v2 is invalid. Received: " + tag);
        }
        // The last case, index 66, follows the same pattern as the rest. A new layout needs its
        // own case added here with a matching index and tag string.
        case  LAYOUT_VIEWHOLDERDYNAMIC: {
          if ("layout/view_holder_dynamic_0".equals(tag)) {
            return new ViewHolderDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_dynamic is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not found in INTERNAL_LAYOUT_ID_LOOKUP, so the caller gets
    // null instead of an exception for layouts this module doesn't own.
    return null;
  }

  /**
   * The multi-view variant takes its tag from the first view only. Because its switch holds no
   * cases, every call that does not throw returns null, whatever layoutId it is given.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout table is read, so views[0] below is
    // never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view method. An unknown id yields 0 and skips straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read here. A null first
      // element would throw a NullPointerException from getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No index has a case here, so control always leaves the switch and reaches the final
      // return.
      switch(localizedLayoutId) {
      }
    }
    // Reached for every input that passed the checks above, known or unknown layout alike.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id, returning 0 when the tag is null or unknown. For
   * example, "layout/act_startup_0" gives R.layout.act_startup, while "layout/act_startup" without
   * the suffix gives 0 because the map keys are whole strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is touched, so a null tag returns 0 without triggering initialization
    // of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first initializes InnerLayoutIdLookup, so its 66-entry map is
    // built on the first call to this method, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer. Unboxing it directly would throw, so it is turned into
    // 0, the same "not found" value the layout-id table uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name via InnerBrLookup. For example, 23 gives "name" and
   * 34 gives "vm". Any id outside 0 to 34, such as 35 or -1, gives null, because SparseArray.get
   * returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup and fills its table. Later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with four new mapper instances on every call, so callers may modify the
   * returned list without affecting later calls. The order in which they are added is the order of
   * the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base-adapters mapper comes first, followed by mappers from three other packages
    // this module depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.callenia.android.gurukit.DataBinderMapperImpl());
    result.add(new com.callenia.android.gurunetwork.library.DataBinderMapperImpl());
    result.add(new com.callenia.android.guruuicomponent.library.DataBinderMapperImpl());
    // Returned as a plain ArrayList, so the caller receives a mutable list.
    return result;
  }

  /**
   * Kept in a nested class so that its table is filled only when convertBrIdToString first reads
   * sKeys, not when the outer class is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by the property id, with 35 ids from 0 to 34, each mapped to one name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      // Id 0 maps to "_all", and the remaining names follow in alphabetical order, so ids 1 to 34
      // run from "advanceAnim" to "vm". A new name inserted into this order would shift the later
      // ids, and this table must change along with them.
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
      // Entries are single keys with no aliases. "name" is 23 only, and each id appears once, so
      // no put in this block overwrites another.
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
      // The last id is 34, the highest convertBrIdToString can resolve to a non-null name.
      sKeys.put(34, "vm");
    }
  }

  /**
   * Holds the reverse direction of the layout tables, from tag string to R.layout id, and is
   * initialized only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, so lookups are exact and case-sensitive. It has the same 66
     * layouts as INTERNAL_LAYOUT_ID_LOOKUP, and each of its keys is the tag that getDataBinder's
     * matching case accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Each key here must equal, character for character, the string the corresponding
      // getDataBinder case compares against. If the two drift apart, a tag would resolve to a
      // layout id whose binding case then rejects that same tag.
      sKeys.put("layout/act_qa_detail_0", com.callenia.luyan.R.layout.act_qa_detail);
      sKeys.put("layout/act_startup_0", com.callenia.luyan.R.layout.act_startup);
      sKeys.put("layout/activity_abandon_account_0", com.callenia.luyan.R.layout.activity_abandon_account);
      sKeys.put("layout/activity_abandon_account_result_0", com.callenia.luyan.R.layout.activity_abandon_account_result);
      sKeys.put("layout/activity_account_manager_0", com.callenia.luyan.R.layout.activity_account_manager);
      sKeys.put("layout/activity_article_detail_0", com.callenia.luyan.R.layout.activity_article_detail);
      sKeys.put("layout/activity_attention_company_0", com.callenia.luyan.R.layout.activity_attention_company);
      sKeys.put("layout/activity_contact_detail_0", com.callenia.luyan.R.layout.activity_contact_detail);
      sKeys.put("layout/activity_contact_subscribe_0", com.callenia.luyan.R.layout.activity_contact_subscribe);
      sKeys.put("layout/activity_create_aquestion_0", com.callenia.luyan.R.layout.activity_create_aquestion);
      sKeys.put("layout/activity_edit_card_0", com.callenia.luyan.R.layout.activity_edit_card);
      sKeys.put("layout/activity_login_guide_0", com.callenia.luyan.R.layout.activity_login_guide);
      sKeys.put("layout/activity_many_photo_result_0", com.callenia.luyan.R.layout.activity_many_photo_result);
      sKeys.put("layout/activity_meeting_invitation_0", com.callenia.luyan.R.layout.activity_meeting_invitation);
      sKeys.put("layout/activity_new_contact_0", com.callenia.luyan.R.layout.activity_new_contact);
      sKeys.put("layout/activity_participant_detail_0", com.callenia.luyan.R.layout.activity_participant_detail);
      sKeys.put("layout/activity_qand_a_0", com.callenia.luyan.R.layout.activity_qand_a);
      sKeys.put("layout/activity_roadshow_video_0", com.callenia.luyan.R.layout.activity_roadshow_video);
      sKeys.put("layout/activity_search_0", com.callenia.luyan.R.layout.activity_search);
      sKeys.put("layout/activity_select_identity_0", com.callenia.luyan.R.layout.activity_select_identity);
      sKeys.put("layout/activity_sign_up_0", com.callenia.luyan.R.layout.activity_sign_up);
      sKeys.put("layout/activity_sign_up_management_0", com.callenia.luyan.R.layout.activity_sign_up_management);
      sKeys.put("layout/audio_live_chat_message_item_0", com.callenia.luyan.R.layout.audio_live_chat_message_item);
      sKeys.put("layout/common_recyler_layout_0", com.callenia.luyan.R.layout.common_recyler_layout);
      sKeys.put("layout/common_recyler_layout2_0", com.callenia.luyan.R.layout.common_recyler_layout2);
      sKeys.put("layout/exo_player_speed_rate_container_0", com.callenia.luyan.R.layout.exo_player_speed_rate_container);
      sKeys.put("layout/feedsflow_item_calendar_0", com.callenia.luyan.R.layout.feedsflow_item_calendar);
      sKeys.put("layout/feedsflow_item_recommend_road_show_0", com.callenia.luyan.R.layout.feedsflow_item_recommend_road_show);
      sKeys.put("layout/feedsflow_item_road_show_0", com.callenia.luyan.R.layout.feedsflow_item_road_show);
      sKeys.put("layout/feedsflow_item_road_show_invite_0", com.callenia.luyan.R.layout.feedsflow_item_road_show_invite);
      sKeys.put("layout/feedsflow_item_road_show_teaser_0", com.callenia.luyan.R.layout.feedsflow_item_road_show_teaser);
      sKeys.put("layout/feedsflow_item_title_0", com.callenia.luyan.R.layout.feedsflow_item_title);
      sKeys.put("layout/frag_about_us_0", com.callenia.luyan.R.layout.frag_about_us);
      sKeys.put("layout/frag_common_recycle_0", com.callenia.luyan.R.layout.frag_common_recycle);
      sKeys.put("layout/frag_common_recycle2_0", com.callenia.luyan.R.layout.frag_common_recycle2);
      sKeys.put("layout/frag_common_recycleview_0", com.callenia.luyan.R.layout.frag_common_recycleview);
      sKeys.put("layout/frag_luyan_desc_0", com.callenia.luyan.R.layout.frag_luyan_desc);
      sKeys.put("layout/frag_viewer_0", com.callenia.luyan.R.layout.frag_viewer);
      sKeys.put("layout/fragment_auth_status_0", com.callenia.luyan.R.layout.fragment_auth_status);
      sKeys.put("layout/fragment_contact_list_0", com.callenia.luyan.R.layout.fragment_contact_list);
      sKeys.put("layout/fragment_contact_search_0", com.callenia.luyan.R.layout.fragment_contact_search);
      sKeys.put("layout/fragment_dynamic_0", com.callenia.luyan.R.layout.fragment_dynamic);
      sKeys.put("layout/fragment_lable_index_0", com.callenia.luyan.R.layout.fragment_lable_index);
      sKeys.put("layout/fragment_login_0", com.callenia.luyan.R.layout.fragment_login);
      sKeys.put("layout/fragment_pdf_0", com.callenia.luyan.R.layout.fragment_pdf);
      sKeys.put("layout/fragment_subscribe_company_0", com.callenia.luyan.R.layout.fragment_subscribe_company);
      sKeys.put("layout/home_page_company_item_0", com.callenia.luyan.R.layout.home_page_company_item);
      sKeys.put("layout/item_search_item_0", com.callenia.luyan.R.layout.item_search_item);
      sKeys.put("layout/item_viewer_0", com.callenia.luyan.R.layout.item_viewer);
      sKeys.put("layout/layout_account_verify_dialog_0", com.callenia.luyan.R.layout.layout_account_verify_dialog);
      sKeys.put("layout/layout_article_top_view_0", com.callenia.luyan.R.layout.layout_article_top_view);
      sKeys.put("layout/layout_comment_send_0", com.callenia.luyan.R.layout.layout_comment_send);
      sKeys.put("layout/layout_google_hook_header_0", com.callenia.luyan.R.layout.layout_google_hook_header);
      sKeys.put("layout/layout_home_page_fragment_0", com.callenia.luyan.R.layout.layout_home_page_fragment);
      sKeys.put("layout/layout_home_page_top_bar_0", com.callenia.luyan.R.layout.layout_home_page_top_bar);
      sKeys.put("layout/layout_road_show_list_fragment_0", com.callenia.luyan.R.layout.layout_road_show_list_fragment);
      sKeys.put("layout/layout_search_area_0", com.callenia.luyan.R.layout.layout_search_area);
      sKeys.put("layout/layout_share_dialog_0", com.callenia.luyan.R.layout.layout_share_dialog);
      sKeys.put("layout/layout_share_dialog_deprecated_0", com.callenia.luyan.R.layout.layout_share_dialog_deprecated);
      sKeys.put("layout/layout_share_item_0", com.callenia.luyan.R.layout.layout_share_item);
      sKeys.put("layout/layout_toolbar_normal_0", com.callenia.luyan.R.layout.layout_toolbar_normal);
      sKeys.put("layout/loading_layout_0", com.callenia.luyan.R.layout.loading_layout);
      sKeys.put("layout/qa_list_v3_item_0", com.callenia.luyan.R.layout.qa_list_v3_item);
      sKeys.put("layout/sample_video_0", com.callenia.luyan.R.layout.sample_video);
      sKeys.put("layout/toolbar_v2_0", com.callenia.luyan.R.layout.toolbar_v2);
      // The last entry, view_holder_dynamic, pairs with the last switch case and with index 66, so
      // the three tables end in step.
      sKeys.put("layout/view_holder_dynamic_0", com.callenia.luyan.R.layout.view_holder_dynamic);
    }
  }
}

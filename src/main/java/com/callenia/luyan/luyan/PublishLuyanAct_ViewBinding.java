/*
 * Connects a PublishLuyanAct's views to its fields and sends clicks on twelve of those views to
 * the activity's single onClick method. The constructor looks every view up under a root view: it
 * assigns plain fields, and for clickable views it also keeps the view in a field here and
 * attaches a debouncing listener. unbind reverses all of this and may run only once per instance.
 * The activity's content must already be inflated when the binding is built, because each lookup
 * requires its view to exist.
 */
package com.callenia.luyan.luyan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.luyan.R;

public class PublishLuyanAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes this field the marker that the bindings are already
   * cleared.
   */
  private PublishLuyanAct target;

  /**
   * Each View field below keeps a view that received a click listener, so unbind can detach that
   * listener later; views bound only into activity fields, such as edit_title, are not kept here
   * because they have no listener to remove.
   */
  private View tvStartTimeView;

  private View tvEndTimeView;

  private View ivCoverView;

  private View swInvitationCodeView;

  private View etInviteCodeView;

  private View ivAddPhoneView;

  private View btnSubmitView;

  private View layoutStartDateView;

  private View layoutPdfView;

  private View layoutInvitationCodeView;

  private View ivDelPhone1View;

  private View ivDelPhone2View;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set;
   * otherwise the required lookups fail.
   */
  public PublishLuyanAct_ViewBinding(PublishLuyanAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every findRequiredView and findRequiredViewAsType call throws if its id is absent under source
   * or has the wrong type; the quoted description only names the field or method in that error.
   */
  public PublishLuyanAct_ViewBinding(final PublishLuyanAct target, View source) {
    this.target = target;

    View view;
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.edit_zhujiang = Utils.findRequiredViewAsType(source, R.id.edit_zhujiang, "field 'edit_zhujiang'", EditText.class);
    target.edit_desc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'edit_desc'", EditText.class);
    target.edit_yicheng = Utils.findRequiredViewAsType(source, R.id.edit_yicheng, "field 'edit_yicheng'", EditText.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    // Clickable views follow one pattern: find the view once, cast it into the activity field,
    // keep the raw view for unbind, and attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    tvStartTimeView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick, so the activity has to tell the sources
        // apart with v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_pdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tv_pdf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'onClick'");
    target.iv_cover = Utils.castView(view, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.sw_invitation_code, "field 'sw_invitation_code' and method 'onClick'");
    target.sw_invitation_code = Utils.castView(view, R.id.sw_invitation_code, "field 'sw_invitation_code'", Switch.class);
    swInvitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with id edit_invitation_code is stored in the field et_invite_code; the id and the
    // field name differ, so searching the layout for et_invite_code finds nothing.
    view = Utils.findRequiredView(source, R.id.edit_invitation_code, "field 'et_invite_code' and method 'onClick'");
    target.et_invite_code = Utils.castView(view, R.id.edit_invitation_code, "field 'et_invite_code'", EditText.class);
    etInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit_contactNumber = Utils.findRequiredViewAsType(source, R.id.edit_contactNumber, "field 'edit_contactNumber'", EditText.class);
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", EditText.class);
    target.ll_del_phone1 = Utils.findRequiredViewAsType(source, R.id.ll_del_phone1, "field 'll_del_phone1'", LinearLayout.class);
    target.ll_del_phone2 = Utils.findRequiredViewAsType(source, R.id.ll_del_phone2, "field 'll_del_phone2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_phone, "field 'iv_add_phone' and method 'onClick'");
    target.iv_add_phone = Utils.castView(view, R.id.iv_add_phone, "field 'iv_add_phone'", ImageView.class);
    ivAddPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit_contactNumber1 = Utils.findRequiredViewAsType(source, R.id.edit_contactNumber1, "field 'edit_contactNumber1'", EditText.class);
    target.edit_contactNumber2 = Utils.findRequiredViewAsType(source, R.id.edit_contactNumber2, "field 'edit_contactNumber2'", EditText.class);
    target.sw_signup = Utils.findRequiredViewAsType(source, R.id.sw_signup, "field 'sw_signup'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This layout and the four views after it only get click listeners and have no matching
    // activity field, so only the kept View reference lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.layout_start_date, "method 'onClick'");
    layoutStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pdf, "method 'onClick'");
    layoutPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invitation_code, "method 'onClick'");
    layoutInvitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_phone1, "method 'onClick'");
    ivDelPhone1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_phone2, "method 'onClick'");
    ivDelPhone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishLuyanAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the guard above sees null on any later call.
    this.target = null;

    // Nulling the activity fields drops its references to views of a layout that is being torn
    // down.
    target.edit_title = null;
    target.edit_zhujiang = null;
    target.edit_desc = null;
    target.edit_yicheng = null;
    target.tv_start_date = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_pdf = null;
    target.iv_cover = null;
    target.tv_title = null;
    target.mToolBar = null;
    target.sw_invitation_code = null;
    target.et_invite_code = null;
    target.edit_contactNumber = null;
    target.edit_address = null;
    target.ll_del_phone1 = null;
    target.ll_del_phone2 = null;
    target.iv_add_phone = null;
    target.edit_contactNumber1 = null;
    target.edit_contactNumber2 = null;
    target.sw_signup = null;
    target.btn_submit = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // holding the activity through their listeners.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    swInvitationCodeView.setOnClickListener(null);
    swInvitationCodeView = null;
    etInviteCodeView.setOnClickListener(null);
    etInviteCodeView = null;
    ivAddPhoneView.setOnClickListener(null);
    ivAddPhoneView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    layoutStartDateView.setOnClickListener(null);
    layoutStartDateView = null;
    layoutPdfView.setOnClickListener(null);
    layoutPdfView = null;
    layoutInvitationCodeView.setOnClickListener(null);
    layoutInvitationCodeView = null;
    ivDelPhone1View.setOnClickListener(null);
    ivDelPhone1View = null;
    ivDelPhone2View.setOnClickListener(null);
    ivDelPhone2View = null;
  }
}

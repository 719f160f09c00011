/*
 * Wires SettingFragment to its layout. The constructor finds five views by id and stores them in
 * the fragment's fields. It also attaches a click listener to nine views, and each listener
 * forwards the tap to the fragment's single onClick. These nine views are kept in this binding's
 * own fields so unbind can detach their listeners before it nulls the fragment fields and its own
 * references. The listeners are ButterKnife DebouncingOnClickListener instances, so a rapid double
 * tap on these views calls onClick only once.
 */
package com.callenia.luyan.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.luyan.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View logoutView;

  private View aboutView;

  private View updateView;

  private View accountView;

  private View userProtocolView;

  private View privacyPolicyView;

  private View systemPermissionView;

  private View thirdPartyListView;

  private View personalCollectionListView;

  /**
   * target is final because the anonymous listeners capture it. They call the fragment directly
   * rather than this.target, so they stay active until unbind removes them.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // layout_logout is both a field and a click source, so its description names both. If the view
    // is missing, the exception carries that text.
    view = Utils.findRequiredView(source, R.id.layout_logout, "field 'layout_logout' and method 'onClick'");
    target.layout_logout = view;
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Typed lookups also check the view's class and fail if the layout uses a different widget.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.switch_background = Utils.findRequiredViewAsType(source, R.id.switch_background, "field 'switch_background'", SwitchButton.class);
    target.tv_login_status = Utils.findRequiredViewAsType(source, R.id.tv_login_status, "field 'tv_login_status'", TextView.class);
    // Click-only views are not stored on the fragment, only in this binding, so that unbind can
    // clean them up.
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_layout, "method 'onClick'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_protocol, "method 'onClick'");
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_permission, "method 'onClick'");
    systemPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_party_list, "method 'onClick'");
    thirdPartyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_collection_list, "method 'onClick'");
    personalCollectionListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_logout = null;
    target.mToolbar = null;
    target.tv_title = null;
    target.switch_background = null;
    target.tv_login_status = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that point at the fragment.
    logoutView.setOnClickListener(null);
    logoutView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    systemPermissionView.setOnClickListener(null);
    systemPermissionView = null;
    thirdPartyListView.setOnClickListener(null);
    thirdPartyListView = null;
    personalCollectionListView.setOnClickListener(null);
    personalCollectionListView = null;
  }
}

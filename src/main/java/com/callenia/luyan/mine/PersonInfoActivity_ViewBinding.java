/*
 * Connects PersonInfoActivity's annotated fields and its onClick method to views in a layout. The
 * constructor looks up every view by id, casts it to the field's type and stores it on the target.
 * It also gives five clickable views a listener that forwards to target.onClick. The clickable
 * views are kept in private fields so that unbind can detach their listeners. unbind clears every
 * field it set and may run only once; a second call throws.
 */
package com.callenia.luyan.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.luyan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PersonInfoActivity target;

  /**
   * Kept only so unbind can remove the click listeners. The two more views have no field on the
   * target and are held here for that reason alone.
   */
  private View btnBackView;
  private View ivBackView;
  private View llIpHomeView;
  private View ivMoreView;
  private View ivWhiteMoreView;

  /**
   * Searches the window's decor view, so any id inside the content view can be found.
   */
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id fails here with the description string naming the
   * field or method. A view that is both a field and a click target is found once, cast, then
   * given a listener.
   */
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops a click that follows another too closely, then passes the view
    // to onClick, which dispatches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.cToolbarLayout = Utils.findRequiredViewAsType(source, R.id.c_toolbar_layout, "field 'cToolbarLayout'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llIPHome, "field 'llIpHome' and method 'onClick'");
    target.llIpHome = Utils.castView(view, R.id.llIPHome, "field 'llIpHome'", ViewGroup.class);
    llIpHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIPHome = Utils.findRequiredViewAsType(source, R.id.tvIPHome, "field 'tvIPHome'", TextView.class);
    // No field is bound for this view; it is found only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_white_more, "method 'onClick'");
    ivWhiteMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvArea = null;
    target.tvIntro = null;
    target.tvIdentify = null;
    target.tvInfo = null;
    target.ivVip = null;
    target.cToolbarLayout = null;
    target.appbarLayout = null;
    target.toolBar = null;
    target.ivBack = null;
    target.tvIndustry = null;
    target.llIpHome = null;
    target.tvIPHome = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llIpHomeView.setOnClickListener(null);
    llIpHomeView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivWhiteMoreView.setOnClickListener(null);
    ivWhiteMoreView = null;
  }
}

/*
 * Connects the activity's annotated view fields to views found under a root view and routes clicks
 * on the three buttons to target.onClick. The single-argument constructor searches the activity
 * window's decor view. The clickable views are kept so that unbind can detach their listeners
 * after it has nulled every field on the target.
 */
package com.callenia.luyan.mine;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.luyan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class OtherCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private OtherCenterActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View btnBackView;

  private View btnAttentionView;

  private View ivBackView;

  /**
   * The decor view is the root of the whole window, so any view in the activity's layout can be
   * found from it.
   */
  public OtherCenterActivity_ViewBinding(OtherCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherCenterActivity_ViewBinding(final OtherCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted description names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    View view;
    // The view is looked up once and then cast, so the same instance becomes both the field value
    // and the listener owner.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the activity's
    // shared onClick, which tells buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFollows = Utils.findRequiredViewAsType(source, R.id.tv_follows, "field 'tvFollows'", TextView.class);
    target.layoutFans = Utils.findRequiredViewAsType(source, R.id.layout_fans, "field 'layoutFans'", LinearLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onClick'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", CheckedTextView.class);
    btnAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
  }

  @Override
  public void unbind() {
    OtherCenterActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvTitleBar = null;
    target.tvFans = null;
    target.tvFollows = null;
    target.layoutFans = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.tvArea = null;
    target.tvCompany = null;
    target.tvIntro = null;
    target.btnAttention = null;
    target.cToolbarLayout = null;
    target.appbarLayout = null;
    target.toolBar = null;
    target.ivBack = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnAttentionView.setOnClickListener(null);
    btnAttentionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

/*
 * Collects the twenty-one views of the activity_contact_detail layout as final typed fields and
 * offers static factories that inflate that layout or wrap an existing view from it. No included
 * layout bindings appear, so every field is a plain view: an AppBarLayout with a
 * CollapsingToolbarLayout, an AppCompat toolbar, eight image views, six text views, three linear
 * layouts and a MyRecyclerView. The inflate and bind overloads all end in ViewDataBinding helpers
 * keyed by the same layout id; the forms without a component pass DataBindingUtil's default one.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.callenia.luyan.view.MyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityContactDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CollapsingToolbarLayout cToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCardDelete;

  @NonNull
  public final ImageView ivMark;

  /**
   * ivMarkWhite and ivMoreWhite are separate views from ivMark and ivMore, so changing one of a
   * pair leaves the other untouched.
   */
  @NonNull
  public final ImageView ivMarkWhite;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMoreWhite;

  @NonNull
  public final LinearLayout llAddLabel;

  @NonNull
  public final LinearLayout llAddSubscribe;

  @NonNull
  public final LinearLayout llCard;

  /**
   * Typed as the project's MyRecyclerView, so the matching view in the layout must be that class
   * or a subclass for the subclass's cast to succeed.
   */
  @NonNull
  public final MyRecyclerView rvInfo;

  /**
   * Named in full rather than imported; it is the AndroidX AppCompat toolbar, not the platform
   * android.widget.Toolbar.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolBar;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Purely positional: eight ImageViews, six TextViews and three LinearLayouts share types, so
   * swapped arguments still compile but point fields at the wrong views; the subclass call must
   * follow this order.
   */
  protected ActivityContactDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, ImageView btnBack,
      CollapsingToolbarLayout cToolbarLayout, ImageView ivBack, ImageView ivCard,
      ImageView ivCardDelete, ImageView ivMark, ImageView ivMarkWhite, ImageView ivMore,
      ImageView ivMoreWhite, LinearLayout llAddLabel, LinearLayout llAddSubscribe,
      LinearLayout llCard, MyRecyclerView rvInfo, androidx.appcompat.widget.Toolbar toolBar,
      TextView tvBigName, TextView tvCompany, TextView tvName, TextView tvSubscribe,
      TextView tvTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.btnBack = btnBack;
    this.cToolbarLayout = cToolbarLayout;
    this.ivBack = ivBack;
    this.ivCard = ivCard;
    this.ivCardDelete = ivCardDelete;
    this.ivMark = ivMark;
    this.ivMarkWhite = ivMarkWhite;
    this.ivMore = ivMore;
    this.ivMoreWhite = ivMoreWhite;
    this.llAddLabel = llAddLabel;
    this.llAddSubscribe = llAddSubscribe;
    this.llCard = llCard;
    this.rvInfo = rvInfo;
    this.toolBar = toolBar;
    this.tvBigName = tvBigName;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvSubscribe = tvSubscribe;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  /**
   * With a non-null root, that parent supplies layout params; attachToRoot decides whether the
   * tree is also added to it.
   */
  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactDetailBinding>inflateInternal(inflater, R.layout.activity_contact_detail, root, attachToRoot, component);
  }

  /**
   * Inflates detached, as if root were null and attachToRoot false.
   */
  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactDetailBinding>inflateInternal(inflater, R.layout.activity_contact_detail, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from this layout.
   */
  public static ActivityContactDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityContactDetailBinding)bind(component, view, R.layout.activity_contact_detail);
  }
}

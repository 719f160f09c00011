/*
 * Exposes the views of the act_qa_detail layout as public final fields, filled once through the
 * protected constructor by a subclass that has already found each view. The static inflate methods
 * create the view tree from that layout and return its binding, while bind wraps a view tree that
 * already exists. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which do the actual work. Two fields, recyclerViewLayout and
 * toolBarLayout, are bindings of included layouts rather than plain views.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

public abstract class ActQaDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGotoComment;

  @NonNull
  public final ImageView ivBtnComment;

  @NonNull
  public final ImageView ivBtnLike;

  @NonNull
  public final ImageView ivBtnShare;

  @NonNull
  public final ImageView ivWantAsk;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llBottomFuncBar;

  @NonNull
  public final LinearLayout llBottomFunction;

  @NonNull
  public final LinearLayout llWantQuestion;

  @NonNull
  public final CommonRecylerLayout2Binding recyclerViewLayout;

  @NonNull
  public final RelativeLayout rlToQuestion;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ToolbarV2Binding toolBarLayout;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView tvToQuestion;

  @NonNull
  public final TextView tvWantQuestion;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed slots it tracks;
   * the other arguments arrive already found and cast and are stored unchanged, so their order
   * must match the subclass that calls this.
   */
  protected ActQaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGotoComment, ImageView ivBtnComment, ImageView ivBtnLike, ImageView ivBtnShare,
      ImageView ivWantAsk, LinearLayout llBottomBar, LinearLayout llBottomFuncBar,
      LinearLayout llBottomFunction, LinearLayout llWantQuestion,
      CommonRecylerLayout2Binding recyclerViewLayout, RelativeLayout rlToQuestion,
      LinearLayout rootLayout, ToolbarV2Binding toolBarLayout, FrameLayout toolbarContainer,
      TextView tvToQuestion, TextView tvWantQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotoComment = btnGotoComment;
    this.ivBtnComment = ivBtnComment;
    this.ivBtnLike = ivBtnLike;
    this.ivBtnShare = ivBtnShare;
    this.ivWantAsk = ivWantAsk;
    this.llBottomBar = llBottomBar;
    this.llBottomFuncBar = llBottomFuncBar;
    this.llBottomFunction = llBottomFunction;
    this.llWantQuestion = llWantQuestion;
    this.recyclerViewLayout = recyclerViewLayout;
    this.rlToQuestion = rlToQuestion;
    this.rootLayout = rootLayout;
    this.toolBarLayout = toolBarLayout;
    this.toolbarContainer = toolbarContainer;
    this.tvToQuestion = tvToQuestion;
    this.tvWantQuestion = tvWantQuestion;
  }

  @NonNull
  public static ActQaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; the result is the same as calling
    // the four-argument form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActQaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep LayoutInflater's meaning: with attachToRoot true the new tree is
    // added to root, and with false root only helps form the layout parameters.
    return ViewDataBinding.<ActQaDetailBinding>inflateInternal(inflater, R.layout.act_qa_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActQaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActQaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActQaDetailBinding>inflateInternal(inflater, R.layout.act_qa_detail, null, false, component);
  }

  public static ActQaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActQaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the cast relies on
    // the view having been inflated from act_qa_detail.
    return (ActQaDetailBinding)bind(component, view, R.layout.act_qa_detail);
  }
}

/*
 * Holds the row's views and its five bindable values for the qa_list_v3_item layout. The
 * constructor receives each view already found and keeps it in a public final field; the five
 * values live in protected fields read by plain getters. The static inflate and bind methods all
 * end in ViewDataBinding, which builds the binding for qa_list_v3_item either from an inflater or
 * from a view already inflated; the shorter forms pass DataBindingUtil's default component.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.callenia.luyan.home.feedsflow.viewholder.LatestQAHolder;
import com.callenia.luyan.network.model.qa.QAItem;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A question row of the feeds flow. The row is bound from dataModel and isAnswered; clicks go to the
 * handler.
 */
public abstract class QaListV3ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final CircleImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWantQue;

  @NonNull
  public final RelativeLayout layoutReply;

  @NonNull
  public final LinearLayout llAnswerQue;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llFunctionButtonHolder;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llWantQ;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerQue;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQusName;

  @NonNull
  public final TextView tvTimeQ;

  @NonNull
  public final TextView tvWantQue;

  /**
   * Boolean rather than boolean, so each flag can be null as well as true or false; the same holds
   * for mDisplayCompanyInfo and mIsIR.
   */
  @Bindable
  protected Boolean mIsAnswered;

  @Bindable
  protected Boolean mDisplayCompanyInfo;

  @Bindable
  protected Boolean mIsIR;

  @Bindable
  protected LatestQAHolder mHandler;

  @Bindable
  protected QAItem mDataModel;

  /**
   * The views arrive in a fixed parameter order and each is kept as given; _localFieldCount is
   * passed straight on to ViewDataBinding.
   */
  protected QaListV3ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivComment, CircleImageView ivCompanyLogo, ImageView ivLike, ImageView ivShare,
      ImageView ivWantQue, RelativeLayout layoutReply, LinearLayout llAnswerQue,
      LinearLayout llComment, LinearLayout llDelete, LinearLayout llFunctionButtonHolder,
      LinearLayout llLike, LinearLayout llShare, LinearLayout llWantQ, TextView tvAnswer,
      TextView tvAnswerQue, TextView tvCommentCount, TextView tvCompanyName, TextView tvDelete,
      TextView tvLikeCount, TextView tvQuestion, TextView tvQusName, TextView tvTimeQ,
      TextView tvWantQue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivComment = ivComment;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivWantQue = ivWantQue;
    this.layoutReply = layoutReply;
    this.llAnswerQue = llAnswerQue;
    this.llComment = llComment;
    this.llDelete = llDelete;
    this.llFunctionButtonHolder = llFunctionButtonHolder;
    this.llLike = llLike;
    this.llShare = llShare;
    this.llWantQ = llWantQ;
    this.tvAnswer = tvAnswer;
    this.tvAnswerQue = tvAnswerQue;
    this.tvCommentCount = tvCommentCount;
    this.tvCompanyName = tvCompanyName;
    this.tvDelete = tvDelete;
    this.tvLikeCount = tvLikeCount;
    this.tvQuestion = tvQuestion;
    this.tvQusName = tvQusName;
    this.tvTimeQ = tvTimeQ;
    this.tvWantQue = tvWantQue;
  }

  /**
   * Setters for all five values are abstract here; only the protected fields and their getters
   * live in this class.
   */
  public abstract void setIsAnswered(@Nullable Boolean isAnswered);

  @Nullable
  public Boolean getIsAnswered() {
    // Returns the field as it stands, so null while nothing has assigned it.
    return mIsAnswered;
  }

  public abstract void setDisplayCompanyInfo(@Nullable Boolean displayCompanyInfo);

  @Nullable
  public Boolean getDisplayCompanyInfo() {
    return mDisplayCompanyInfo;
  }

  public abstract void setIsIR(@Nullable Boolean isIR);

  @Nullable
  public Boolean getIsIR() {
    return mIsIR;
  }

  public abstract void setHandler(@Nullable LatestQAHolder handler);

  @Nullable
  public LatestQAHolder getHandler() {
    return mHandler;
  }

  public abstract void setDataModel(@Nullable QAItem dataModel);

  @Nullable
  public QAItem getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static QaListV3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; with attachToRoot true the new row is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QaListV3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component as a plain Object and inflates qa_list_v3_item through ViewDataBinding,
    // which returns the binding typed as QaListV3ItemBinding.
    return ViewDataBinding.<QaListV3ItemBinding>inflateInternal(inflater, R.layout.qa_list_v3_item, root, attachToRoot, component);
  }

  @NonNull
  public static QaListV3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QaListV3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the row's root gets no layout parameters from a
    // parent until it is added somewhere.
    return ViewDataBinding.<QaListV3ItemBinding>inflateInternal(inflater, R.layout.qa_list_v3_item, null, false, component);
  }

  /**
   * For a view already inflated from qa_list_v3_item, rather than inflating a new one.
   */
  public static QaListV3ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QaListV3ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the layout id; the cast is needed because that lookup returns the
    // general binding type.
    return (QaListV3ItemBinding)bind(component, view, R.layout.qa_list_v3_item);
  }
}

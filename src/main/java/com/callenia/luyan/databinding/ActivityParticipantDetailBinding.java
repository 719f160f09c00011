/*
 * Declares the typed view fields for the participant detail layout, along with the static
 * factories that inflate or wrap it. The constructor sets the fields once, from views a subclass
 * supplies. Every inflate and bind call ends in the ViewDataBinding helpers with
 * R.layout.activity_participant_detail, and those helpers produce the layout-specific subclass.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract with a protected constructor, so only the layout-specific subclass that locates the
 * views can create it.
 */
public abstract class ActivityParticipantDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayout llCheckPending;

  @NonNull
  public final LinearLayout llPassed;

  @NonNull
  public final LinearLayout llReject;

  @NonNull
  public final LinearLayout llTwoButton;

  @NonNull
  public final RelativeLayout rlPass;

  @NonNull
  public final RelativeLayout rlReject;

  /**
   * A nested binding for the included toolbar layout rather than a plain view; the subclass
   * forwards invalidation, pending checks and execution to it.
   */
  @NonNull
  public final ToolbarV2Binding toolBarLayout;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvReject;

  /**
   * Each argument is stored unchanged in the field of the same name; the parameter order must
   * match the order in which the subclass passes its casts.
   */
  protected ActivityParticipantDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civHead, ImageView ivCard, LinearLayout llCheckPending, LinearLayout llPassed,
      LinearLayout llReject, LinearLayout llTwoButton, RelativeLayout rlPass, RelativeLayout rlReject,
      ToolbarV2Binding toolBarLayout, FrameLayout toolbarContainer, TextView tvApplyTime, TextView tvCompany,
      TextView tvMail, TextView tvName, TextView tvPass, TextView tvPhone, TextView tvPosition, TextView tvReject) {
    // _localFieldCount tells the base class how many observed-object slots to reserve; the
    // subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.ivCard = ivCard;
    this.llCheckPending = llCheckPending;
    this.llPassed = llPassed;
    this.llReject = llReject;
    this.llTwoButton = llTwoButton;
    this.rlPass = rlPass;
    this.rlReject = rlReject;
    this.toolBarLayout = toolBarLayout;
    this.toolbarContainer = toolbarContainer;
    this.tvApplyTime = tvApplyTime;
    this.tvCompany = tvCompany;
    this.tvMail = tvMail;
    this.tvName = tvName;
    this.tvPass = tvPass;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.tvReject = tvReject;
  }

  /**
   * Uses the default binding component held by DataBindingUtil instead of taking one as an
   * argument.
   */
  @NonNull
  public static ActivityParticipantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParticipantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the base inflater with this screen's layout id; the result is cast to this
    // type, so that layout id must resolve to a subclass of it.
    return ViewDataBinding.<ActivityParticipantDetailBinding>inflateInternal(inflater, R.layout.activity_participant_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParticipantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParticipantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is returned without being
    // added to any view group.
    return ViewDataBinding.<ActivityParticipantDetailBinding>inflateInternal(inflater, R.layout.activity_participant_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityParticipantDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParticipantDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base helper can pick the binding class that matches the view.
    return (ActivityParticipantDetailBinding)bind(component, view, R.layout.activity_participant_detail);
  }
}

/*
 * Declares typed handles to the views of the activity_sign_up layout and the static entry points
 * that create them. Every inflate and bind overload ends in the library's inflateInternal or bind
 * with R.layout.activity_sign_up. The library then builds the concrete binding that fills the
 * fields. The fields are final and set once in the constructor, so a binding keeps pointing at the
 * views of the one tree it was made for.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

/**
 * Views of activity_sign_up: the included toolbar, the name card areas and the sign-up form.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final ImageView ivAuthCard;

  @NonNull
  public final LinearLayout llAuthCard;

  @NonNull
  public final LinearLayout llUploadCard;

  @NonNull
  public final RelativeLayout rlUploadAgain;

  @NonNull
  public final ToolbarV2Binding toolBarLayout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUploadCard;

  /**
   * Stores each view handed over by a subclass. The parameter order, not the layout order, decides
   * which argument lands in which field, so a subclass must pass the views in exactly this order.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, EditText etCompany, EditText etMail, EditText etName, EditText etPosition,
      ImageView ivAuthCard, LinearLayout llAuthCard, LinearLayout llUploadCard,
      RelativeLayout rlUploadAgain, ToolbarV2Binding toolBarLayout, TextView tvPhone,
      TextView tvUploadCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etCompany = etCompany;
    this.etMail = etMail;
    this.etName = etName;
    this.etPosition = etPosition;
    this.ivAuthCard = ivAuthCard;
    this.llAuthCard = llAuthCard;
    this.llUploadCard = llUploadCard;
    this.rlUploadAgain = rlUploadAgain;
    this.toolBarLayout = toolBarLayout;
    this.tvPhone = tvPhone;
    this.tvUploadCard = tvUploadCard;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component so callers need not pass one. With attachToRoot
    // false, root only provides layout params and the caller adds the root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  public static ActivitySignUpBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_sign_up without a binding, for example
    // one set through setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}

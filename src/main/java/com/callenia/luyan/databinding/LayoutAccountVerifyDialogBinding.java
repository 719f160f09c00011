/*
 * Exposes the four inputs and buttons of layout_account_verify_dialog, plus two bindable variables
 * for the layout's expressions: the handler activity and the view model. The setters are abstract,
 * so the concrete binding decides how setting them marks dirty bits and schedules a rebind. The
 * getters return the stored fields, which are null until set. Static inflate and bind methods
 * create or attach the binding for R.layout.layout_account_verify_dialog.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.callenia.luyan.mine.abandonaccount.AbandonAccountActivity;
import com.callenia.luyan.mine.abandonaccount.AbandonAccountViewModel;

/**
 * The phone check shown before an account is abandoned: phone, region code, captcha and its button.
 * The region code and captcha buttons call the handler.
 */
public abstract class LayoutAccountVerifyDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvGetCaptcha;

  @NonNull
  public final TextView tvSelectRegionCode;

  @Bindable
  protected AbandonAccountActivity mHandler;

  /**
   * Holds the same kind of bindable value for the view model; it is null until setViewModel runs.
   */
  @Bindable
  protected AbandonAccountViewModel mViewModel;

  protected LayoutAccountVerifyDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCaptcha, EditText etPhone, TextView tvGetCaptcha,
      TextView tvSelectRegionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCaptcha = etCaptcha;
    this.etPhone = etPhone;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvSelectRegionCode = tvSelectRegionCode;
  }

  /**
   * The concrete binding implements this; getHandler returns whatever it last stored.
   */
  public abstract void setHandler(@Nullable AbandonAccountActivity handler);

  /**
   * Returns null when no handler has been set.
   */
  @Nullable
  public AbandonAccountActivity getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable AbandonAccountViewModel viewModel);

  @Nullable
  public AbandonAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutAccountVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, if one is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAccountVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAccountVerifyDialogBinding>inflateInternal(inflater, R.layout.layout_account_verify_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAccountVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAccountVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the root view to a container, such as a
    // dialog.
    return ViewDataBinding.<LayoutAccountVerifyDialogBinding>inflateInternal(inflater, R.layout.layout_account_verify_dialog, null, false, component);
  }

  public static LayoutAccountVerifyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAccountVerifyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from layout_account_verify_dialog.
    return (LayoutAccountVerifyDialogBinding)bind(component, view, R.layout.layout_account_verify_dialog);
  }
}

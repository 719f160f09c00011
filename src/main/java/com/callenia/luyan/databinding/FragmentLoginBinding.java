/*
 * Holds the eight views of fragment_login as public final fields: the phone and code inputs, the
 * area code label, the two button texts, the agreement check box and the toolbar. Instances come
 * from the static inflate and bind methods, which look up R.layout.fragment_login and let the data
 * binding library create the concrete subclass. The class declares no bindable variables, so
 * callers attach listeners and read input through these fields.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

/**
 * Views of fragment_login: phone number and code fields, their buttons, the agreement box and the
 * toolbar.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final TextView btnRegisterOrLogin;

  @NonNull
  public final TextView btnVerificationcode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerificationcode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvPhoneNumberLogin;

  /**
   * The subclass passes each view from its own slot of the mapped array. Parameters are in
   * alphabetical field order, not slot order, so the subclass must match each argument by name.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox agreementCheckBox, TextView btnRegisterOrLogin,
      TextView btnVerificationcode, EditText etPhoneNumber, EditText etVerificationcode,
      Toolbar toolbar, TextView tvAreaCode, TextView tvPhoneNumberLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckBox = agreementCheckBox;
    this.btnRegisterOrLogin = btnRegisterOrLogin;
    this.btnVerificationcode = btnVerificationcode;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerificationcode = etVerificationcode;
    this.toolbar = toolbar;
    this.tvAreaCode = tvAreaCode;
    this.tvPhoneNumberLogin = tvPhoneNumberLogin;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated tree, and attachToRoot decides whether the tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}

/*
 * Declares the binding for fragment_contact_search: five view fields, one of them the binding of
 * an included common_recyler_layout2, and no bindable variables. All behaviour is therefore wired
 * by the caller through the fields. The static factories inflate fragment_contact_search or wrap
 * an existing view, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

/**
 * Views of fragment_contact_search: the search field and its buttons above the included list.
 */
public abstract class FragmentContactSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  /**
   * Binding of the included list layout; its inner views are reached through it rather than from
   * here.
   */
  @NonNull
  public final CommonRecylerLayout2Binding recyclerViewLayout;

  @NonNull
  public final TextView tvTip;

  /**
   * Fields are assigned in argument order, and the concrete class supplies each one from its
   * mapped slot.
   */
  protected FragmentContactSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editContent, ImageView ivBack, ImageView ivClear,
      CommonRecylerLayout2Binding recyclerViewLayout, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.recyclerViewLayout = recyclerViewLayout;
    this.tvTip = tvTip;
  }

  @NonNull
  public static FragmentContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactSearchBinding>inflateInternal(inflater, R.layout.fragment_contact_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the root gets no parent layout params until the caller
    // adds it.
    return ViewDataBinding.<FragmentContactSearchBinding>inflateInternal(inflater, R.layout.fragment_contact_search, null, false, component);
  }

  public static FragmentContactSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts without checking the layout, so view must come from fragment_contact_search.
    return (FragmentContactSearchBinding)bind(component, view, R.layout.fragment_contact_search);
  }
}

/*
 * Declares the binding for fragment_contact_list: three view fields, one of them the included
 * toolbar's binding, and no bindable variables. Nothing is bound from data, so callers work with
 * the views directly. The static factories either inflate fragment_contact_list or wrap an
 * inflated view, and the forms without a component use DataBindingUtil.getDefaultComponent().
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

/**
 * Views of fragment_contact_list: the included toolbar, the empty label and the list container.
 */
public abstract class FragmentContactListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rlListContainer;

  /**
   * A nested binding rather than a view; the included toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarV2Binding toolBarLayout;

  @NonNull
  public final TextView tvNoData;

  /**
   * Arguments arrive in field order, and the concrete class fills each one from its mapped slot.
   */
  protected FragmentContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rlListContainer, ToolbarV2Binding toolBarLayout, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlListContainer = rlListContainer;
    this.toolBarLayout = toolBarLayout;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactListBinding>inflateInternal(inflater, R.layout.fragment_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root to a container.
    return ViewDataBinding.<FragmentContactListBinding>inflateInternal(inflater, R.layout.fragment_contact_list, null, false, component);
  }

  public static FragmentContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts that view was inflated from fragment_contact_list.
    return (FragmentContactListBinding)bind(component, view, R.layout.fragment_contact_list);
  }
}

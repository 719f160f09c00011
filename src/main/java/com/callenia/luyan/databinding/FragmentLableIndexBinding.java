/*
 * Exposes the views of fragment_lable_index as public final fields and offers static ways to get a
 * binding. inflate builds the tree from R.layout.fragment_lable_index, and bind attaches to a tree
 * that is already inflated. The toolbar field is itself a binding for the included toolbar layout,
 * so its views are reached through that field.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.luyan.R;

/**
 * Views of fragment_lable_index: the included toolbar, the add-label row and the label list.
 */
public abstract class FragmentLableIndexBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView idLqrrv;

  @NonNull
  public final LinearLayout llAddLabel;

  @NonNull
  public final ToolbarV2Binding toolBarLayout;

  /**
   * Called by the subclass with views already found in the inflated tree. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected FragmentLableIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView idLqrrv, LinearLayout llAddLabel, ToolbarV2Binding toolBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idLqrrv = idLqrrv;
    this.llAddLabel = llAddLabel;
    this.toolBarLayout = toolBarLayout;
  }

  @NonNull
  public static FragmentLableIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, if one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLableIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLableIndexBinding>inflateInternal(inflater, R.layout.fragment_lable_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLableIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent is used to resolve the root's
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLableIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLableIndexBinding>inflateInternal(inflater, R.layout.fragment_lable_index, null, false, component);
  }

  public static FragmentLableIndexBinding bind(@NonNull View view) {
    // Expects view to be the root of a tree inflated from fragment_lable_index.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLableIndexBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLableIndexBinding)bind(component, view, R.layout.fragment_lable_index);
  }
}

/*
 * Exposes typed handles to the views of the activity_attention_company layout and the static ways
 * to obtain them, by inflating that layout or by binding a view already built from it. All six
 * factories reach ViewDataBinding with the same layout id, and the two-argument bind casts the
 * result to this type. The concrete subclass resolves the button, list, toolbar container and
 * included toolbar binding, then passes them through the protected constructor.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.luyan.R;

public abstract class ActivityAttentionCompanyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * Binding of the included toolbar layout rather than a view; the toolbar's views are reached
   * through it.
   */
  @NonNull
  public final ToolbarV2Binding layout;

  @NonNull
  public final RecyclerView rvAttention;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Arguments are positional and stored as given, so the subclass must match this order exactly.
   */
  protected ActivityAttentionCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ToolbarV2Binding layout, RecyclerView rvAttention,
      FrameLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.layout = layout;
    this.rvAttention = rvAttention;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static ActivityAttentionCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttentionCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttentionCompanyBinding>inflateInternal(inflater, R.layout.activity_attention_company, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root has no container layout params until it is attached.
   */
  @NonNull
  public static ActivityAttentionCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttentionCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAttentionCompanyBinding>inflateInternal(inflater, R.layout.activity_attention_company, null, false, component);
  }

  /**
   * Relies on view having been inflated from activity_attention_company.
   */
  public static ActivityAttentionCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttentionCompanyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAttentionCompanyBinding)bind(component, view, R.layout.activity_attention_company);
  }
}

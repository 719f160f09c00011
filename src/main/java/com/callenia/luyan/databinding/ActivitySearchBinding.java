/*
 * Holds the search screen's binding, which consists of seven non-null view references and no
 * bindable variables. Each inflate or bind method hands R.layout.activity_search to
 * ViewDataBinding. That call builds the concrete binding, whose constructor supplies these views.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.luyan.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout inviteBar;

  @NonNull
  public final TextView invitedTip;

  /**
   * This field is typed as a plain View, so callers must cast it to reach anything more specific.
   */
  @NonNull
  public final View layoutSearchPlaceholder;

  /**
   * This field is typed as a plain View, like layoutSearchPlaceholder, and it sits inside
   * placeholderSearchBarContainer in this binding's field set.
   */
  @NonNull
  public final View placeholderSearchBar;

  @NonNull
  public final FrameLayout placeholderSearchBarContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views are stored in argument order, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm, LinearLayout inviteBar, TextView invitedTip,
      View layoutSearchPlaceholder, View placeholderSearchBar,
      FrameLayout placeholderSearchBarContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.inviteBar = inviteBar;
    this.invitedTip = invitedTip;
    this.layoutSearchPlaceholder = layoutSearchPlaceholder;
    this.placeholderSearchBar = placeholderSearchBar;
    this.placeholderSearchBarContainer = placeholderSearchBarContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component. Passing attachToRoot as true adds the inflated
    // tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_search and returns the binding for the new hierarchy.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and no attachment leaves the root without parent-derived layout
    // params.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View view) {
    // This overload binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_search, because that layout id
    // chooses the binding.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}

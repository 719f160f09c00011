/*
 * Declares the view fields of the frag_viewer layout binding (the root frame, a recycler view and
 * a company-message view) and the static methods that create one. The inflate overloads inflate
 * R.layout.frag_viewer through ViewDataBinding.inflateInternal, while bind wraps a view of that
 * layout that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component. FragViewerBindingImpl fills the three fields from its
 * constructor.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.luyan.R;
import com.callenia.luyan.view.CustomCompanyMessageView;

public abstract class FragViewerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomCompanyMessageView viewHolder;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register; the
   * three views come already resolved.
   */
  protected FragViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutRoot, RecyclerView recyclerView, CustomCompanyMessageView viewHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.viewHolder = viewHolder;
  }

  @NonNull
  public static FragViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: the parent supplies layout params
    // and, if asked, receives the view.
    return ViewDataBinding.<FragViewerBinding>inflateInternal(inflater, R.layout.frag_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the XML's root layout params are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<FragViewerBinding>inflateInternal(inflater, R.layout.frag_viewer, null, false, component);
  }

  public static FragViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragViewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragViewerBinding)bind(component, view, R.layout.frag_viewer);
  }
}

/*
 * Wraps the toolbar layout, whose root view is itself a StdToolBar, so the root and the toolBar
 * field always refer to the same object. Callers either inflate the layout through inflate, which
 * funnels into bind, or hand an already inflated view straight to bind.
 */
package com.callenia.android.guruuicomponent.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callenia.android.guruuicomponent.library.R;
import com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar;

public final class LayoutGuruToolbarBinding implements ViewBinding {
  @NonNull
  private final StdToolBar rootView;

  @NonNull
  public final StdToolBar toolBar;

  private LayoutGuruToolbarBinding(@NonNull StdToolBar rootView, @NonNull StdToolBar toolBar) {
    this.rootView = rootView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public StdToolBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuruToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuruToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while parent still supplies its
    // layout parameters; attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_guru_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuruToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StdToolBar toolBar = (StdToolBar) rootView;

    return new LayoutGuruToolbarBinding((StdToolBar) rootView, toolBar);
  }
}

/*
 * Holds the activity_fragment_navigable layout's views: a LinearLayout root with a FrameLayout
 * container and a StdToolBar toolbar. The inflate overloads inflate the layout detached, add the
 * root to parent when asked, and pass it to bind. bind resolves the two views by id in a fixed
 * order. It fails with a NullPointerException naming the first id it cannot find.
 */
package com.callenia.android.guruuicomponent.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.android.guruuicomponent.library.R;
import com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar;

public final class ActivityFragmentNavigableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final StdToolBar toolbar;

  private ActivityFragmentNavigableBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull StdToolBar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentNavigableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentNavigableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than parent, and attaching
    // happens on the next lines. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_fragment_navigable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentNavigableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // container is looked up before toolbar, so if both are absent the exception names container
      // alone.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup is cast at this assignment. A view with this id that is not a
      // StdToolBar therefore throws a ClassCastException here instead of reaching the null check.
      StdToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ActivityFragmentNavigableBinding((LinearLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

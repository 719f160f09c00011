/*
 * Binding for the feedsflow_fallback layout, which exposes only its ConstraintLayout root and no
 * child views. inflate inflates the layout detached, attaches it to the parent on request, and
 * passes the root to bind. bind only checks for null and casts.
 */
package com.callenia.android.guruuicomponent.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callenia.android.guruuicomponent.library.R;

public final class FeedsflowFallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FeedsflowFallbackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedsflowFallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedsflowFallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root is returned. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.feedsflow_fallback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedsflowFallbackBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null view is the only failure checked, and it is reported by
    // a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the view is not a ConstraintLayout.
    return new FeedsflowFallbackBinding((ConstraintLayout) rootView);
  }
}

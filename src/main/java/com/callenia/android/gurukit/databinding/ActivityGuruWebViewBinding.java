/*
 * View binding for the web view activity layout: inflate builds the layout, then bind looks up the
 * toolbar and the fragment container by id and wraps them with the root. A lookup that finds
 * nothing stops the search and raises an exception naming the missing id, so a binding is only
 * returned when both views are present.
 */
package com.callenia.android.gurukit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.android.gurukit.R;
import com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar;

public final class ActivityGuruWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StdToolBar toolbar;

  @NonNull
  public final FrameLayout webViewFragmentContainer;

  private ActivityGuruWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull StdToolBar toolbar, @NonNull FrameLayout webViewFragmentContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webViewFragmentContainer = webViewFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuruWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuruWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the inflated layout root is what bind receives.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guru_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuruWebViewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      StdToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view_fragment_container;
      FrameLayout webViewFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewFragmentContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityGuruWebViewBinding((ConstraintLayout) rootView, toolbar,
          webViewFragmentContainer);
    }
    // The resource name of the failing id is put into the message, so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

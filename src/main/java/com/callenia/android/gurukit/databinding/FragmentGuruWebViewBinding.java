/*
 * Gives typed access to the root FrameLayout, web view and progress bar of fragment_guru_web_view,
 * using plain view binding without data binding. Both inflate overloads funnel into bind. bind
 * looks up each required child by id and fails with the resource name of the first one it cannot
 * find.
 */
package com.callenia.android.gurukit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.android.gurukit.R;
import com.callenia.android.gurukit.webview.GuruWebView;

public final class FragmentGuruWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GuruWebView guruWebView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentGuruWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull GuruWebView guruWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.guruWebView = guruWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuruWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuruWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout parameters; the view is
    // added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guru_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuruWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves the missing view's id for the
    // error message; for example, if the web view exists but the progress bar does not, the
    // message names progress_bar.
    missingId: {
      id = R.id.guru_web_view;
      GuruWebView guruWebView = ViewBindings.findChildViewById(rootView, id);
      if (guruWebView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout, because of this cast.
      return new FragmentGuruWebViewBinding((FrameLayout) rootView, guruWebView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

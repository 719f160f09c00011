/*
 * Binds the charts_guru_marker_view layout. Its LinearLayout root also serves as markerContent and
 * holds a RecyclerView and a title TextView. Both inflate overloads reach bind after the optional
 * attach. bind takes the root itself as markerContent, then finds the RecyclerView and the title
 * by id. It throws a NullPointerException naming the first one that is missing.
 */
package com.callenia.android.guruuicomponent.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.android.guruuicomponent.library.R;

public final class ChartsGuruMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout markerContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  private ChartsGuruMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout markerContent, @NonNull RecyclerView rvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.markerContent = markerContent;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartsGuruMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartsGuruMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the method returns the root and not parent. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.charts_guru_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartsGuruMarkerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // markerContent is the root view itself rather than a lookup result, because
      // findChildViewById searches only below rootView. The rootView and markerContent fields
      // therefore refer to the same LinearLayout object.
      LinearLayout markerContent = (LinearLayout) rootView;

      // rv_content is checked before tv_title, so a layout missing both reports rv_content.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as markerContent.
      return new ChartsGuruMarkerViewBinding((LinearLayout) rootView, markerContent, rvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

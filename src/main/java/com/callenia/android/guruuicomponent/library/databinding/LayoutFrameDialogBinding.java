/*
 * Gives typed access to the views of the frame dialog layout, whose root is a LinearLayout.
 * inflate builds R.layout.layout_frame_dialog without attaching it, adds it to the parent itself
 * when asked, then passes the root to bind. bind looks up the six required children by ID in a
 * fixed order. It returns a binding only when all six are found; otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.callenia.android.guruuicomponent.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.android.guruuicomponent.library.R;

public final class LayoutFrameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View buttonDividerLine;

  @NonNull
  public final FrameLayout flViewFrame;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvActionNegative;

  @NonNull
  public final TextView tvActionPositive;

  @NonNull
  public final TextView tvTitle;

  private LayoutFrameDialogBinding(@NonNull LinearLayout rootView, @NonNull View buttonDividerLine,
      @NonNull FrameLayout flViewFrame, @NonNull ImageView ivImage,
      @NonNull TextView tvActionNegative, @NonNull TextView tvActionPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonDividerLine = buttonDividerLine;
    this.flViewFrame = flViewFrame;
    this.ivImage = ivImage;
    this.tvActionNegative = tvActionNegative;
    this.tvActionPositive = tvActionPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, and the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFrameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_frame_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFrameDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block to the single error path below. id still
    // holds the ID that failed: if fl_view_frame is missing, id equals R.id.fl_view_frame at the
    // break, and the message names it.
    missingId: {
      id = R.id.button_divider_line;
      View buttonDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonDividerLine == null) {
        break missingId;
      }

      id = R.id.fl_view_frame;
      FrameLayout flViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (flViewFrame == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_action_negative;
      TextView tvActionNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNegative == null) {
        break missingId;
      }

      id = R.id.tv_action_positive;
      TextView tvActionPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvActionPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutFrameDialogBinding((LinearLayout) rootView, buttonDividerLine, flViewFrame,
          ivImage, tvActionNegative, tvActionPositive, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

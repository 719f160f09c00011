// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary), an image viewer: shows the image
// at the given index of the list full screen over the activity, in black; a tap closes it. The
// second number the callers pass is not used by the stand-in.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class MNImageBrowser {
  private MNImageBrowser() {
  }

  public static void showImageBrowser(Context context, View view, int position, int unused,
      ArrayList<String> imageList) {
    if (imageList == null || position < 0 || position >= imageList.size()) {
      return;
    }
    Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    ImageView image = new ImageView(context);
    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
    image.setBackground(new ColorDrawable(Color.BLACK));
    image.setOnClickListener(v -> dialog.dismiss());
    dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    Glide.with(context).load(imageList.get(position)).into(image);
    dialog.show();
  }
}

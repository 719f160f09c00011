// Stand-in for Banner 1.4 (com.youth.banner): makes each page's image view and loads a picture
// into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
  public abstract void displayImage(Context context, Object path, ImageView imageView);

  public ImageView createImageView(Context context) {
    return new ImageView(context);
  }
}

// Stand-in for Banner 1.4 (com.youth.banner): the page transitions a banner can use.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

public final class Transformer {
  /** Pages slide side by side, unchanged. */
  public static final ViewPager.PageTransformer Default = (page, position) -> { };

  private Transformer() {
  }
}

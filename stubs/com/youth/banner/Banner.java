// Stand-in for Banner 1.4 (com.youth.banner): a pager of images with a row of dots, turning the
// page by itself every few seconds while shown, and reporting taps on a page.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
  public interface OnBannerListener {
    void onBannerClick(int position);
  }

  private final ViewPager pager;
  private final LinearLayout dots;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final List<Object> images = new ArrayList<>();
  private final Runnable turnPage = new Runnable() {
    @Override
    public void run() {
      if (images.size() > 1) {
        // After the last page this scrolls back to page 0 in view. Banner 1.4 adds extra pages at
        // both ends, so its loop looks endless.
        pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size(), true);
      }
      handler.postDelayed(this, delayTime);
    }
  };
  private ImageLoader imageLoader;
  private OnBannerListener listener;
  private boolean autoPlay = true;
  private boolean playing;
  private int delayTime = 2000;

  public Banner(Context context, AttributeSet attrs) {
    super(context, attrs);
    pager = new ViewPager(context);
    addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    dots = new LinearLayout(context);
    LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    dotsParams.bottomMargin = dp(8);
    addView(dots, dotsParams);
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        markDot(position);
      }
    });
  }

  /** Where the dots sit along the bottom: 5 left, 6 centre, 7 right. */
  public void setIndicatorGravity(int type) {
    LayoutParams params = (LayoutParams) dots.getLayoutParams();
    int horizontal = type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
    params.gravity = Gravity.BOTTOM | horizontal;
    params.setMarginStart(dp(10));
    params.setMarginEnd(dp(10));
    dots.setLayoutParams(params);
  }

  public void setImageLoader(ImageLoader imageLoader) {
    this.imageLoader = imageLoader;
  }

  public void setBannerAnimation(ViewPager.PageTransformer transformer) {
    pager.setPageTransformer(true, transformer);
  }

  /**
   * This setter and the others here return nothing, while the library's setters return the banner
   * for chaining.
   */
  public void isAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  public void setDelayTime(int delayTime) {
    this.delayTime = delayTime;
  }

  public void setOnBannerListener(OnBannerListener listener) {
    this.listener = listener;
  }

  /** Shows the current images from the first page. */
  public void start() {
    // This only builds the pages and dots. Banner 1.4's start also begins auto play when it is
    // enabled, but here turning waits for startAutoPlay.
    pager.setAdapter(new Pages());
    dots.removeAllViews();
    for (int i = 0; i < images.size() && images.size() > 1; i++) {
      View dot = new View(getContext());
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
      params.setMargins(dp(3), 0, dp(3), 0);
      dots.addView(dot, params);
    }
    markDot(0);
  }

  /** Replaces the images and shows them from the first page. */
  public void update(List<?> imageUrls) {
    images.clear();
    if (imageUrls != null) {
      images.addAll(imageUrls);
    }
    start();
  }

  public void startAutoPlay() {
    playing = true;
    handler.removeCallbacks(turnPage);
    if (autoPlay && isAttachedToWindow()) {
      handler.postDelayed(turnPage, delayTime);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (playing) {
      startAutoPlay();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    handler.removeCallbacks(turnPage);
    super.onDetachedFromWindow();
  }

  private void markDot(int position) {
    for (int i = 0; i < dots.getChildCount(); i++) {
      GradientDrawable shape = new GradientDrawable();
      shape.setShape(GradientDrawable.OVAL);
      shape.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
      dots.getChildAt(i).setBackground(shape);
    }
  }

  private int dp(int value) {
    return Math.round(value * getResources().getDisplayMetrics().density);
  }

  private class Pages extends PagerAdapter {
    @Override
    public int getCount() {
      return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      Context context = getContext();
      ImageView view = imageLoader != null ? imageLoader.createImageView(context) : new ImageView(context);
      container.addView(view, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      if (imageLoader != null) {
        imageLoader.displayImage(context, images.get(position), view);
      }
      view.setOnClickListener(v -> {
        if (listener != null) {
          listener.onBannerClick(position);
        }
      });
      return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
    }
  }
}

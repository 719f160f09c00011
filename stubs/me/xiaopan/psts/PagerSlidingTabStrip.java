// Stand-in for psts (me.xiaopan.psts): a scrolling row of tabs titled by a ViewPager's page
// titles (or the tabs its layout gives it as its one child), with the current page's tab selected
// and underlined; tapping a tab turns the pager to it.
package me.xiaopan.psts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PagerSlidingTabStrip extends HorizontalScrollView {
  private LinearLayout tabs;
  private boolean tabsFromLayout;
  private final Paint underline = new Paint();
  private ViewPager viewPager;
  private ViewPager.OnPageChangeListener onPageChangeListener;

  public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
    super(context, attrs);
    setHorizontalScrollBarEnabled(false);
    setFillViewport(true);
    underline.setColor(Color.rgb(0x38, 0x6f, 0xf2));
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    tabsFromLayout = getChildCount() > 0 && getChildAt(0) instanceof LinearLayout;
    if (tabsFromLayout) {
      tabs = (LinearLayout) getChildAt(0);
    } else {
      tabs = new LinearLayout(getContext());
      addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
  }

  public void setViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (onPageChangeListener != null) {
          onPageChangeListener.onPageScrolled(position, offset, offsetPixels);
        }
      }

      @Override
      public void onPageSelected(int position) {
        markSelected();
        if (onPageChangeListener != null) {
          onPageChangeListener.onPageSelected(position);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
          onPageChangeListener.onPageScrollStateChanged(state);
        }
      }
    });
    viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> reset());
    reset();
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    onPageChangeListener = listener;
  }

  /** Makes the tabs again from the pager's current pages. */
  public void reset() {
    if (tabsFromLayout) {
      for (int i = 0; i < tabs.getChildCount(); i++) {
        int position = i;
        tabs.getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(position));
      }
      markSelected();
      return;
    }
    tabs.removeAllViews();
    PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
    int count = adapter == null ? 0 : adapter.getCount();
    int padding = Math.round(12 * getResources().getDisplayMetrics().density);
    for (int i = 0; i < count; i++) {
      TextView tab = new TextView(getContext());
      CharSequence title = adapter.getPageTitle(i);
      tab.setText(title == null ? "" : title);
      tab.setGravity(Gravity.CENTER);
      tab.setPadding(padding, 0, padding, 0);
      int position = i;
      tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
      tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
    markSelected();
  }

  private void markSelected() {
    int current = viewPager == null ? -1 : viewPager.getCurrentItem();
    for (int i = 0; i < tabs.getChildCount(); i++) {
      View tab = tabs.getChildAt(i);
      tab.setSelected(i == current);
      if (tab instanceof TextView) {
        ((TextView) tab).setTextColor(i == current ? underline.getColor() : Color.DKGRAY);
      }
    }
    invalidate();
  }

  @Override
  protected void dispatchDraw(@NonNull Canvas canvas) {
    super.dispatchDraw(canvas);
    int current = viewPager == null ? -1 : viewPager.getCurrentItem();
    View tab = current >= 0 && current < tabs.getChildCount() ? tabs.getChildAt(current) : null;
    if (tab != null) {
      float height = 2 * getResources().getDisplayMetrics().density;
      canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), underline);
    }
  }
}

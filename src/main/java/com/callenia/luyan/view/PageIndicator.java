/*
 * Contract for an indicator bound to a ViewPager. It listens for page changes itself, can be
 * attached with an optional start page, and can be refreshed after data changes. It also accepts
 * another page-change listener.
 */
package com.callenia.luyan.view;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void notifyDataSetChanged();

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}

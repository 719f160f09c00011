/*
 * ViewPager transformer that sets every page's horizontal scale to 0.999, whatever its position;
 * INSTANCE is a shared instance.
 */
package com.callenia.luyan.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class NonPageTransformer implements ViewPager.PageTransformer {
    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
        page.setScaleX(0.999f);
    }
}

/*
 * Serves a fixed list of prebuilt views to a ViewPager; each view doubles as the page key that
 * instantiateItem returns and isViewFromObject compares by identity.
 */
package com.callenia.luyan.moment.adpter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> viewList;

    //constructor
    public ViewPagerAdapter(List<View> viewList) {
        setViewList(viewList);
    }

    @Override
    public int getCount() {
        // The list must be set and non-null before the pager asks for a count.
        return viewList.size();
    }

    public List<View> getViewList() {
        return viewList;
    }

    public void setViewList(List<View> viewList) {
        // Only swaps the reference; no change notification is sent from here.
        this.viewList = viewList;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    //将指定位置的view从ViewGroup中移除
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

    //将指定位置的view加入到ViewGroup中，然后作为返回值返回给框架
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position), 0);
        return viewList.get(position);
    }

}

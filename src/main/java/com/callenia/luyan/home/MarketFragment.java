package com.callenia.luyan.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callenia.luyan.R;
import com.callenia.luyan.base.BaseMainFragment;
import com.google.android.material.tabs.TabLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The market tab's frame: toolbar, the two tab strips and the pager, bound by
 * MarketFragment_ViewBinding. No screen opens it and nothing names its pages.
 */
public class MarketFragment extends BaseMainFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout_top)
    TabLayout tablayoutTop;
    @BindView(R.id.viewpager_main_home)
    ViewPager viewPager;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.smarttablayout_top)
    SmartTabLayout stablayoutTop;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding allows one unbind; a view made again binds anew.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

/*
 * Binds LuyanHelperFragment's toolbar, title, list, empty-list text and swipe layout from an
 * inflated view tree, and routes clicks on three publish layouts to the fragment's single onClick.
 * The constructor fills the fragment's fields and keeps its own references to the clickable views.
 * unbind later reverses both steps, and it may run only once per binding.
 */
package com.callenia.luyan.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.callenia.luyan.R;

public class LuyanHelperFragment_ViewBinding implements Unbinder {
    private LuyanHelperFragment target;

    private View viewLayoutPublishYugao;

    private View viewLayoutPublish;

    private View viewLayoutPublishMeeting;

    /**
     * Each lookup is required, so a layout missing any of these ids fails here rather than leaving
     * a null field for later code to trip on.
     */
    public LuyanHelperFragment_ViewBinding(final LuyanHelperFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", RecyclerView.class);
        target.tvListNull = Utils.findRequiredViewAsType(source, R.id.tv_list_null, "field 'tvListNull'", TextView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        // All three publish layouts share target.onClick, so the fragment must tell them apart by
        // the view's id; the debouncing listener drops rapid repeat taps before they reach it.
        view = Utils.findRequiredView(source, R.id.layout_publish_yugao, "method 'onClick'");
        viewLayoutPublishYugao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_publish, "method 'onClick'");
        viewLayoutPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_publish_meeting, "method 'onClick'");
        viewLayoutPublishMeeting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clearing target first makes a second unbind throw instead of silently nulling fields that
     * may already have been rebound.
     */
    @Override
    public void unbind() {
        LuyanHelperFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.mToolBar = null;
        target.listView = null;
        target.tvListNull = null;
        target.mSwipeToLoadLayout = null;

        // Detaching the listeners removes the anonymous listeners' hold on the fragment, since
        // each captures target.
        viewLayoutPublishYugao.setOnClickListener(null);
        viewLayoutPublishYugao = null;
        viewLayoutPublish.setOnClickListener(null);
        viewLayoutPublish = null;
        viewLayoutPublishMeeting.setOnClickListener(null);
        viewLayoutPublishMeeting = null;
    }
}

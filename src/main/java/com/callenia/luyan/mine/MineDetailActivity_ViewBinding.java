/*
 * Binds MineDetailActivity's toolbar, title, avatar and profile text views from a view tree, and
 * sends clicks on six profile rows to the activity's single onClick. The one-argument constructor
 * uses the activity window's decor view as the search root, while the two-argument one does the
 * lookups and listener wiring. Each clickable row is kept in a field so unbind can detach its
 * listener; unbind nulls both the activity's view fields and these references, and it may run only
 * once per binding.
 */
package com.callenia.luyan.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.luyan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null value marks a binding that is already released.
     */
    private MineDetailActivity target;

    private View viewLayoutHead;

    private View viewLayoutNickname;

    private View viewLayoutSex;

    private View viewLayoutArea;

    private View viewLayoutIntro;

    private View viewLayoutIndustry;

    /**
     * The decor view covers the whole window, so every id below must exist somewhere in the
     * content set by the activity's layout.
     */
    public MineDetailActivity_ViewBinding(MineDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Required lookups fail right away if an id is missing or has the wrong view type, so the
     * activity never sees a half-filled set of fields.
     */
    public MineDetailActivity_ViewBinding(final MineDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
        target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
        // All six rows share target.onClick, which must branch on the view's id if rows are to act
        // differently; the debouncing listener drops rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.layout_head, "method 'onClick'");
        viewLayoutHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern for each remaining row: keep the view in a field, then attach a listener
        // that forwards to the activity.
        view = Utils.findRequiredView(source, R.id.layout_nickname, "method 'onClick'");
        viewLayoutNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onClick'");
        viewLayoutSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_area, "method 'onClick'");
        viewLayoutArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_intro, "method 'onClick'");
        viewLayoutIntro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_industry, "method 'onClick'");
        viewLayoutIndustry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reads target into a local and clears the field first, so a second call throws instead of
     * repeating the teardown.
     */
    @Override
    public void unbind() {
        MineDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any callback that still touches them
        // must run before unbind.
        target.tv_title = null;
        target.mToolBar = null;
        target.iv_head = null;
        target.tv_nickname = null;
        target.tv_sex = null;
        target.tv_area = null;
        target.tv_intro = null;
        target.tv_industry = null;

        // Removing listeners drops the anonymous listeners' captured reference to the activity;
        // the row fields are then nulled so this binding keeps no views.
        viewLayoutHead.setOnClickListener(null);
        viewLayoutHead = null;
        viewLayoutNickname.setOnClickListener(null);
        viewLayoutNickname = null;
        viewLayoutSex.setOnClickListener(null);
        viewLayoutSex = null;
        viewLayoutArea.setOnClickListener(null);
        viewLayoutArea = null;
        viewLayoutIntro.setOnClickListener(null);
        viewLayoutIntro = null;
        viewLayoutIndustry.setOnClickListener(null);
        viewLayoutIndustry = null;
    }
}

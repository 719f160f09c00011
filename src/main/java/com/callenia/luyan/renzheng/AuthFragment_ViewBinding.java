/*
 * Wires AuthFragment's annotated fields and click handlers to views in its layout, and undoes the
 * wiring on unbind. The constructor looks up every view by id and fails if one is missing or has
 * the wrong type. Two views send clicks to onBtnClick through debouncing listeners. unbind nulls
 * every field and removes both listeners, and it can run only once.
 */
package com.callenia.luyan.renzheng;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.luyan.R;

public class AuthFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, which marks the bindings as cleared.
     */
    private AuthFragment target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View tvUnloadCardView;
    private View rlUploadAgainView;

    public AuthFragment_ViewBinding(AuthFragment target, View source) {
        this.target = target;

        // The quoted description names the field in the exception thrown when the id is missing or
        // the view has another type.
        target.tv_auth_desc = Utils.findRequiredViewAsType(source, R.id.tv_auth_desc, "field 'tv_auth_desc'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.llUnloadCard = Utils.findRequiredViewAsType(source, R.id.ll_unload_card, "field 'llUnloadCard'", LinearLayout.class);
        target.llAuthCard = Utils.findRequiredViewAsType(source, R.id.ll_auth_card, "field 'llAuthCard'", LinearLayout.class);
        target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
        target.etCardCompany = Utils.findRequiredViewAsType(source, R.id.et_card_company, "field 'etCardCompany'", EditText.class);
        target.etCardPosition = Utils.findRequiredViewAsType(source, R.id.et_card_position, "field 'etCardPosition'", EditText.class);
        target.ivAuthCard = Utils.findRequiredViewAsType(source, R.id.iv_auth_card, "field 'ivAuthCard'", ImageView.class);
        target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLlLoading'", LinearLayout.class);
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
        target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.rbListedCompany = Utils.findRequiredViewAsType(source, R.id.rb_listed_company, "field 'rbListedCompany'", RadioButton.class);
        target.rbInvestmentOrg = Utils.findRequiredViewAsType(source, R.id.rb_investment_org, "field 'rbInvestmentOrg'", RadioButton.class);

        View view;
        // Looked up as a plain View because only its click listener is needed.
        view = Utils.findRequiredView(source, R.id.tv_unload_card, "method 'onBtnClick'");
        tvUnloadCardView = view;
        // The debouncing listener ignores further clicks until its re-enable is posted, so a quick
        // double tap opens one action sheet.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_upload_again, "method 'onBtnClick'");
        rlUploadAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AuthFragment target = this.target;
        // A second unbind throws instead of failing on the null listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the instance counts as unbound right away.
        this.target = null;

        target.tv_auth_desc = null;
        target.mToolBar = null;
        target.tv_title = null;
        target.llUnloadCard = null;
        target.llAuthCard = null;
        target.etCardName = null;
        target.etCardCompany = null;
        target.etCardPosition = null;
        target.ivAuthCard = null;
        target.mLlLoading = null;
        target.mIvLoading = null;
        target.mTvLoading = null;
        target.mRadioGroup = null;
        target.rbListedCompany = null;
        target.rbInvestmentOrg = null;

        // Listeners are removed so the views no longer hold references to the fragment.
        tvUnloadCardView.setOnClickListener(null);
        tvUnloadCardView = null;
        rlUploadAgainView.setOnClickListener(null);
        rlUploadAgainView = null;
    }
}

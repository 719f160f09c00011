package com.callenia.luyan.base;

import androidx.appcompat.widget.Toolbar;

import com.callenia.luyan.R;

/**
 * A screen fragment with a back arrow in its toolbar; the arrow goes back as the back key does.
 */
public abstract class BaseBackFragment extends BaseMainFragment {

    protected void initToolbarNav(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.icon_back_btn);
        toolbar.setNavigationOnClickListener(v -> _mActivity.onBackPressed());
    }

    protected void initToolbar(Toolbar toolbar) {
        initToolbarNav(toolbar);
    }
}

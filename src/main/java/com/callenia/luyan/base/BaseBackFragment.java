package com.callenia.luyan.base;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;

import com.callenia.luyan.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A screen fragment with a back arrow in its toolbar; the arrow goes back as the back key does.
 */
public abstract class BaseBackFragment extends SupportFragment {
    /** Built when the fragment is created, as BaseActivity builds its own; subclasses dismiss it. */
    protected MaterialDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new MaterialDialog.Builder(requireContext())
                .title("玩命加载中")
                .content("请稍后")
                .progress(true, 0)
                .build();
    }


    protected void initToolbarNav(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.icon_back_btn);
        toolbar.setNavigationOnClickListener(v -> _mActivity.onBackPressed());
    }

    protected void initToolbar(Toolbar toolbar) {
        initToolbarNav(toolbar);
    }
}

package com.callenia.luyan.base;

import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A fragment shown as a tab (or a tab's page) of the main screen; it has no back arrow.
 */
public abstract class BaseMainFragment extends SupportFragment {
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
}

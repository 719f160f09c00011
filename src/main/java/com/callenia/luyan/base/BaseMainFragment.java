package com.callenia.luyan.base;

import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.callenia.luyan.util.LoggingViewKt;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A fragment shown as a tab (or a tab's page) of the main screen; it has no back arrow (a screen
 * fragment with one is a BaseBackFragment). A fragment that is a LoggingView logs its page start
 * each time it is shown and its page end each time it is left.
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

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        LoggingViewKt.logPageStart(this);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        LoggingViewKt.logPageFinished(this);
    }
}

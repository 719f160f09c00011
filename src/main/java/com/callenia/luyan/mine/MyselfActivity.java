/*
 * Hosts the personal-center screen. initView binds views, registers this activity with
 * MyApplication and stores a reference to it there, then places a MineCenterFragment in fl_view.
 */
package com.callenia.luyan.mine;

import butterknife.ButterKnife;

import com.callenia.luyan.R;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.BaseToolBarActivity;
import com.callenia.luyan.home.MineCenterFragment;

public class MyselfActivity extends BaseToolBarActivity {

    private MineCenterFragment mineCenterFragment;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        MyApplication.getInst().addActivity(this);
        MyApplication.getInst().myselfActivity = this;

        // The fragment is only added when none exists yet, so an existing MineCenterFragment is
        // not added a second time.
        if (findFragment(MineCenterFragment.class) == null) {
            mineCenterFragment = MineCenterFragment.newInstance();
            loadRootFragment(R.id.fl_view, mineCenterFragment);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_myself;
    }

    @Override
    protected void processLogic() {

    }
}

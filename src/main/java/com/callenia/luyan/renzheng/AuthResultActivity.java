/*
 * Hosts AuthResultFragment inside fl_view of the activity_myself layout after setting up the
 * status view. The fragment is added only when none is found, so a recreated activity keeps its
 * restored fragment instead of stacking a second copy.
 */
package com.callenia.luyan.renzheng;

import android.content.Intent;

import com.callenia.luyan.R;
import com.callenia.luyan.base.BaseToolBarActivity;
import com.callenia.luyan.util.StatusViewUtil;

public class AuthResultActivity extends BaseToolBarActivity{
    /**
     * A new instance, not started: the screen is opened by an Intent for this class.
     */
    public static AuthResultActivity newInstance(){
        return new AuthResultActivity();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_myself;
    }

    @Override
    protected void initView() {
        StatusViewUtil.initStatusView(this);
        AuthResultFragment fragment = findFragment(AuthResultFragment.class);
        // A null result means this is a first start rather than a restore after recreation.
        if (fragment == null) {
            loadRootFragment(R.id.fl_view, AuthResultFragment.Companion.newInstance());
        }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates, so result handling stays with the base class and the hosted fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }
}

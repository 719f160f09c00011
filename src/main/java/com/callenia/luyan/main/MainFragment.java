/*
 * Runs the main screen's bottom tab bar and swaps three child fragments (home, dynamic, mine
 * center) inside one container. Clicks reach checkTab through ClickBTN, and switches made in code
 * arrive through changeTab. Both set the checked states, reset the icons, animate the chosen tab
 * and call showHideFragment from prePosition to the new tab. prePosition must always name the
 * visible tab. On lazy init it requests the client config, retrying every 3 seconds until a reply
 * arrives, and publishes the test-environment flag.
 */
package com.callenia.luyan.main;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.pub.GetClientConfigMessage;
import com.callenia.luyan.bean.RefreshHomeMsg;
import com.callenia.luyan.bean.RefreshMsg;
import com.callenia.luyan.home.DynamicFragment;
import com.callenia.luyan.home.HomePageFragment;
import com.callenia.luyan.home.MineCenterFragment;
import com.callenia.luyan.login.model.ConfigEvent;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.CommonUitl;
import com.callenia.luyan.util.notification.NotificationCenter;

import java.io.IOException;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.QBadgeView;

public class MainFragment extends SupportFragment {
    /**
     * These values are both tab identifiers and indexes into mFragments.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;

    /**
     * Four slots exist, but initFragments fills only indexes 0 to 2.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];

    /**
     * position is the tab being switched to, and prePosition is the tab currently shown; each
     * switch ends with both equal.
     */
    private int position;

    @BindView(R.id.check_home)
    CheckedTextView checkHome;

    @BindView(R.id.check_mine)
    CheckedTextView checkMine;

    @BindView(R.id.check_subscribe)
    CheckedTextView checkSubscribe;

    private int prePosition;

    /**
     * The badge is attached to the subscribe tab in initView, and no code in this class sets its
     * count.
     */
    private QBadgeView subscribeBadgeView;


    /**
     * Does nothing when index is already shown. For example, from FIRST, changeTab(2) checks the
     * mine tab and plays tab_contact_animation. It then shows mFragments[2] and hides
     * mFragments[0], and leaves position and prePosition at 2.
     */
    public void changeTab(int index) {
        if (prePosition == index) {
            return;
        }
        CheckedTextView view = null;
        int resId = -1;

        if (index == FIRST) {
            checkHome.setChecked(true);
            checkMine.setChecked(false);
            checkSubscribe.setChecked(false);
            view = checkHome;
            resId = R.drawable.tab_home_animation;
        } else if (index == SECOND) {
            checkHome.setChecked(false);
            checkSubscribe.setChecked(true);
            checkMine.setChecked(false);
            view = checkSubscribe;
            resId = R.drawable.tab_dynamic_animation;
        } else if (index == THIRD) {
            checkHome.setChecked(false);
            checkSubscribe.setChecked(false);
            checkMine.setChecked(true);
            view = checkMine;
            resId = R.drawable.tab_contact_animation;
        }
        // resetTab must run before startTabAnimation, since it puts the inactive icon on all three
        // tabs; in the other order it would overwrite the new animation.
        resetTab();
        if (view != null) {
            startTabAnimation(view, resId);
        }

        // mFragments must already be filled by initFragments, or both arguments are null.
        showHideFragment(mFragments[index], mFragments[prePosition]);
        position = index;
        prePosition = position;
    }

    /**
     * Maps the clicked view's id to a tab. Reselecting the shown tab never switches fragments. On
     * the home and dynamic tabs, a reselect that CommonUitl.isDoubleClick accepts posts a refresh
     * event instead. An id without a case, such as check_calendar, changes nothing.
     */
    public void checkTab(View checkedTextView) {
        switch (checkedTextView.getId()) {

            case R.id.check_home:
                position = FIRST;
                if (prePosition == position) {

                    if (CommonUitl.isDoubleClick()) {
                        //点击了两次首页Tab
                        EventBus.getDefault().post(new RefreshHomeMsg());
                    }

                    break;
                }
                checkHome.setChecked(true);
                checkMine.setChecked(false);
                checkSubscribe.setChecked(false);
                resetTab();
                startTabAnimation(checkHome, R.drawable.tab_home_animation);
                Log.d("Main", position + "");
                showHideFragment(mFragments[position], mFragments[prePosition]);
                // prePosition is updated only after showHideFragment, so that call still hides the
                // old tab.
                prePosition = FIRST;
                break;
            case R.id.check_subscribe:
                position = SECOND;
                if (prePosition == position) {
                    //点击了两次动态Tab
                    if (CommonUitl.isDoubleClick()){
                        if (mFragments[FIRST] != null){
                            // The RefreshMsg carries the DynamicFragment's current page, so the
                            // posted event names which page to refresh.
                            int page=((DynamicFragment) mFragments[SECOND]).getCurrentPage();
                            RefreshMsg msg=new RefreshMsg();
                            msg.setPage(page);
                            EventBus.getDefault().post(msg);
                        }
                    }
                    break;
                }
                checkHome.setChecked(false);
                checkMine.setChecked(false);
                checkSubscribe.setChecked(true);
                resetTab();
                startTabAnimation(checkSubscribe, R.drawable.tab_dynamic_animation);
                Log.d("Main", position + "");
                showHideFragment(mFragments[position], mFragments[prePosition]);
                prePosition = SECOND;
                break;
            case R.id.check_mine:
                position = THIRD;
                if (prePosition == position) {
                    break;
                }
                checkHome.setChecked(false);
                checkMine.setChecked(true);
                checkSubscribe.setChecked(false);

                resetTab();
                startTabAnimation(checkMine, R.drawable.tab_contact_animation);
                Log.d("Main", position + "");
                showHideFragment(mFragments[position], mFragments[prePosition]);
                prePosition = THIRD;
                break;

        }
    }

    /**
     * resId must point to an AnimationDrawable, or the cast throws ClassCastException.
     */
    public void startTabAnimation(CheckedTextView view, int resId) {
        //设置新的主题tabs
        AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(resId);
        // setCompoundDrawables uses the drawable's bounds as they are, unlike the
        // WithIntrinsicBounds variant, so without setBounds the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//注意一定要设置这一句
        view.setCompoundDrawables(null, drawable, null, null);
        drawable.start();
    }

    /**
     * Fresh drawables are loaded on each call, so no tab shares a drawable instance or a running
     * animation with a previous call.
     */
    public void resetTab() {

        //设置新的主题tabs
        Drawable drawableNews = getResources().getDrawable(R.mipmap.icon_tabbar_home_unactivated);
        drawableNews.setBounds(0, 0, drawableNews.getIntrinsicWidth(), drawableNews.getIntrinsicHeight());//注意一定要设置这一句
        checkHome.setCompoundDrawables(null, drawableNews, null, null);//只显示图片，不显示文字

        Drawable drawableMine = getResources().getDrawable(R.mipmap.icon_tabbar_me_unactivated);
        drawableMine.setBounds(0, 0, drawableMine.getIntrinsicWidth(), drawableMine.getIntrinsicHeight());//注意一定要设置这一句
        checkMine.setCompoundDrawables(null, drawableMine, null, null);//只显示图片，不显示文字

        Drawable drawableColloect = getResources().getDrawable(R.mipmap.icon_tabbar_collect_unactivated);
        drawableColloect.setBounds(0, 0, drawableColloect.getIntrinsicWidth(), drawableColloect.getIntrinsicHeight());//注意一定要设置这一句
        checkSubscribe.setCompoundDrawables(null, drawableColloect, null, null);//只显示图片，不显示文字
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }


    /**
     * check_calendar is routed here too, but checkTab has no case for it.
     */
    @OnClick({R.id.check_calendar, R.id.check_home, R.id.check_subscribe,R.id.check_mine})
    public void ClickBTN(View view) {
        checkTab(view);
    }


    public static MainFragment newInstance() {

        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding has to happen before initView, which uses checkSubscribe.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initFragments runs only after the view exists, so changeTab and checkTab cannot be
        // relied on before this point.
        initFragments();
    }

    private void initView(View view) {
        prePosition = FIRST;
        position = FIRST;
        subscribeBadgeView = new QBadgeView(getContext());
        subscribeBadgeView.bindTarget(checkSubscribe);
        subscribeBadgeView.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private void initFragments() {

        // Finding HomePageFragment among the children means the library restored them. In that
        // case only references are re-fetched, and no duplicates are added. Otherwise all three
        // are created and added, with FIRST shown.
        SupportFragment firstFragment = findChildFragment(HomePageFragment.class);

        if (firstFragment == null) {
            mFragments[FIRST] = HomePageFragment.Companion.newInstance();
            mFragments[SECOND] = DynamicFragment.newInstance("", "");
            mFragments[THIRD] = new MineCenterFragment();
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST, new ISupportFragment[]{mFragments[FIRST], mFragments[SECOND], mFragments[THIRD]});

        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用
            mFragments[FIRST] = findChildFragment(HomePageFragment.class);
            mFragments[SECOND] = findChildFragment(DynamicFragment.class);
            mFragments[THIRD] = findChildFragment(MineCenterFragment.class);
        }
    }

    /**
     * Built in onLazyInitView; no code in this class shows or dismisses it.
     */
    MaterialDialog progressDialog;

    /**
     * Opens targetFragment with this fragment's own start, so it is pushed at MainFragment's level
     * instead of inside the tab container.
     */
    public void startBrotherFragment(SupportFragment targetFragment) {
        start(targetFragment);
    }

    private static final int REQ_MSG = 10;

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        progressDialog = new MaterialDialog.Builder(getActivity())
                .title("玩命加载中")
                .content("请稍后")
                .progress(true, 0)
                .build();

        getClientConfig();
    }

    /**
     * Both onFailure and onError schedule another call after 3000 ms through
     * checkSubscribe.postDelayed, so retries run on the main thread and never stop until a reply
     * arrives. A successful reply with null data publishes nothing and does not retry.
     */
    private void getClientConfig() {
        GetClientConfigMessage.ReqMsg reqMsg = new GetClientConfigMessage.ReqMsg();
        OkHttpManager.getInstance().postJsonRequest("/Pub/GetClientConfig",
                new LoadCallBack<GetClientConfigMessage.ServerMsg>() {
                    @Override
                    protected void onFailure(Call call, IOException e) {
                        // 失败后3秒重试
                        checkSubscribe.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getClientConfig();
                            }
                        }, 3000L);
                    }

                    @Override
                    protected void onSuccess(Call call, final Response response, GetClientConfigMessage.ServerMsg serverMsg) {
                        if (serverMsg != null && serverMsg.data != null) {
                            ConfigEvent event = new ConfigEvent();
                            // Only isTestEnv is copied from the server data into the event.
                            event.isTestEnv = serverMsg.data.isTestEnv;
                            NotificationCenter.defaultCenter().publish(event);
                        }
                    }

                    @Override
                    protected void onError(Call call, int errorNo, Exception e) {
                        checkSubscribe.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getClientConfig();

                            }
                        }, 3000L);
                    }
                }, JSON.toJSONString(reqMsg));
    }
}

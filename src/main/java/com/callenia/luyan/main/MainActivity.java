/*
 * Hosts the app's main screen. On creation it connects a storage-permission result callback to the
 * PermissionCallbackVM it exposes through IPermissionVM, registers itself with MyApplication, and
 * loads MainFragment as its root. It may switch tab from the "index" extra, which onNewIntent also
 * reads. It may then open a guide screen based on two preference flags. The static start methods
 * finish every activity MyApplication tracks before launching a fresh MainActivity.
 */
package com.callenia.luyan.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.callenia.android.gurukit.permission.IPermissionVM;
import com.callenia.android.gurukit.permission.PermissionCallbackVM;
import com.callenia.android.gurukit.utils.permission.PermissionCallbackCompatKt;
import com.callenia.android.guruuicomponent.resources.PreventFontScaleKt;
import com.callenia.luyan.R;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.launch.AppLaunchManager;
import com.callenia.luyan.login.AttentionCompanyActivity;
import com.callenia.luyan.login.LoginGuideActivity;
import com.callenia.luyan.util.SharePrefUtil;
import com.callenia.luyan.util.StatusViewUtil;
import com.callenia.luyan.util.user.GuruUserService;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * @描述 主页
 */
public class MainActivity extends SupportActivity implements IPermissionVM {
    private static final String KEY_INDEX = "index";

    public MainFragment mainFragment;

    private PermissionCallbackVM permissionCallbackVM;

    /**
     * The index is handed to MainFragment.changeTab, which uses it as a tab position, so it should
     * be one of MainFragment.FIRST, SECOND or THIRD.
     */
    public static Intent getCallIntent(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(KEY_INDEX, index);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        permissionCallbackVM = new ViewModelProvider(this).get(PermissionCallbackVM.class);
        // On grant the callback runs the VM's stored action, and on denial it runs the stored
        // onDenied. Each is null-checked, so an unset one is skipped. The lambdas return null
        // because they are passed from Java as Kotlin function values.
        permissionCallbackVM.setShareImageCallback(PermissionCallbackCompatKt.getStorageResultCallback(this, () -> {
            if (permissionCallbackVM.getAction() != null) {
                permissionCallbackVM.getAction().invoke();
            }
            return null;
        }, () -> {
            if (permissionCallbackVM.getOnDenied() != null) {
                permissionCallbackVM.getOnDenied().invoke();
            }
            return null;
        }));

        AppLaunchManager.INSTANCE.setupLazyOnce(this);

        StatusViewUtil.initStatusView(this);
        // Registering here lets start() finish this instance later through getAllActivity;
        // onDestroy undoes the registration.
        MyApplication.getInst().addActivity(this);
        MyApplication.getInst().mainAct = this;

        mainFragment = MainFragment.newInstance();
        loadRootFragment(R.id.fl_container, mainFragment);

        // -1 means the intent has no index, so the default tab is kept.
        int index = getIntent().getIntExtra(KEY_INDEX, -1);
        // A non-null savedInstanceState means the fragments are being restored, so the extra is
        // not applied again. The tab change is posted to the decor view so that it runs after
        // loadRootFragment has had a chance to create MainFragment's tab views.
        if (savedInstanceState == null && index != -1) {
            getWindow().getDecorView().post(() -> mainFragment.changeTab(index));
        }

        loginGuide();

        // The observer follows this activity's lifecycle. Each true login emission refreshes the
        // Sentry user, and a false emission does nothing.
        GuruUserService.INSTANCE.getLoginStatusLiveData().observe(this, loggedIn -> {
            if (loggedIn) {
                AppLaunchManager.INSTANCE.updateSentryUser();
            }
        });
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInst().removeActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int index = intent.getIntExtra(KEY_INDEX, -1);
        // No posting is needed here, because mainFragment already exists when a new intent reaches
        // a running activity.
        if (index != -1) {
            mainFragment.changeTab(index);
        }
    }

    @Override
    public Resources getResources() {
        // Every resource lookup made through this activity, including layout inflation, passes
        // through getFontScalePrevented.
        return PreventFontScaleKt.getFontScalePrevented(super.getResources());
    }

    /**
     * 开启首页
     */
    public static void start(Context context) {
        start(context, null);
    }

    /**
     * All tracked activities are finished first, including any older MainActivity, so the new one
     * starts alone. FLAG_ACTIVITY_NEW_TASK allows context to be a non-activity context. The extras
     * of intent, such as "index", are copied onto the new intent.
     */
    public static void start(Context context, Intent intent) {
        //关闭所有已打开Activity
        for (Activity activity : MyApplication.getInst().getAllActivity()) {
            activity.finish();
        }
        Intent starter = new Intent(context, MainActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent != null) {
            starter.putExtras(intent);
        }
        context.startActivity(starter);
    }

    /**
     * @描述 引导页面判断
     */
    private void loginGuide() {

        // Both flags default to true, so a missing preference counts as a finished step. The
        // profile check comes first, so at most one guide screen is opened per call.
        boolean profile_finished = SharePrefUtil.getBoolean("submit_profile_finished", true);
        boolean subscribe_company_finished = SharePrefUtil.getBoolean("subscribe_company_finished", true);

        if (!profile_finished) {
            startActivity(LoginGuideActivity.Companion.getCallIntent(this));
        } else if (!subscribe_company_finished) {
            startActivity(AttentionCompanyActivity.Companion.getCallIntent(this));
        }

    }

    @Override
    public PermissionCallbackVM getPermissionVM() {
        return permissionCallbackVM;
    }
}

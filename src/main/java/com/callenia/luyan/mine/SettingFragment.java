/*
 * Shows the settings screen. onCreateView inflates and binds the layout, registers for EventBus
 * events, sets up the toolbar and login label, and ties the background switch to a shared
 * preference. One onClick handler sends taps to agreement pages, the permission manager, the
 * account screen or login, the about page, an update check, or logout. The update check is a
 * chain: requestMessage posts the installed version code as JSON, and the success callback stores
 * the returned VersionInfo on the UI thread and calls checkUpdate. checkUpdate compares version
 * codes and, when the server's code is higher, opens the dialog from showNoticeDialog. The fields
 * versionInfo, hasApk, positiveBtn, updateManager, updateDialogHelper and isDownloading carry
 * state between those steps and the dialog's button handlers.
 */
package com.callenia.luyan.mine;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.callenia.android.gurukit.permission.PermissionManagerActivity;
import com.callenia.android.gurukit.permission.SystemPermissionInfo;
import com.callenia.luyan.R;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.BaseBackFragment;
import com.callenia.luyan.bean.LogoutMsg;
import com.callenia.luyan.config.UpdateManager;
import com.callenia.luyan.database.db.ContactsDaoOpe;
import com.callenia.luyan.database.db.LabelsDaoJoinContactsOpe;
import com.callenia.luyan.database.db.LabelsDaoOpe;
import com.callenia.luyan.main.helper.UpdateDialogHelper;
import com.callenia.luyan.main.model.CheckVersionMessage;
import com.callenia.luyan.main.model.VersionInfo;
import com.callenia.luyan.mine.model.LoginStatusChangeEvent;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.SharePrefUtil;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.router.PageRouter;
import com.callenia.luyan.util.router.RouteHostActivity;
import com.callenia.luyan.util.user.GuruUserService;
import com.kyleduo.switchbutton.SwitchButton;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseBackFragment, whose pop() is used on logout to leave this screen.
 */
public class SettingFragment extends BaseBackFragment {
    @BindView(R.id.layout_logout)
    View layout_logout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.switch_background)
    SwitchButton switch_background;
    @BindView(R.id.tv_login_status)
    TextView tv_login_status;
    /**
     * Preference key for the background switch. A missing value reads as true, so the switch
     * starts on until the user turns it off.
     */
    public static final String IS_BACKGROUND = "isBackground";
    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_setting, container, false);
        ButterKnife.bind(this, view);
        // onCreate has already registered this instance, and EventBus rejects a second
        // registration of the same subscriber, so registration here happens only when it is
        // missing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initView();
        // The logout row is shown only if the application's hasLogin flag is set when the view is
        // created; this fragment does not refresh the row later.
        layout_logout.setVisibility(MyApplication.getInst().hasLogin ? View.VISIBLE : View.GONE);
        boolean isBackgroundVoice = SharePrefUtil.getBoolean(IS_BACKGROUND, true);
        switch_background.setChecked(isBackgroundVoice);
        // Each toggle is written straight to preferences, so the stored value follows the switch.
        switch_background.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharePrefUtil.saveBoolean(IS_BACKGROUND, isChecked);
        });
        return view;
    }

    /**
     * The host activity must be an AppCompatActivity; otherwise the casts throw
     * ClassCastException.
     */
    private void initView() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.icon_back_btn);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The back arrow goes through the activity's back handling rather than popping this
        // fragment directly.
        mToolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        tv_title.setText("设置");

        // Empty when logged in. onEventLogin clears the label when a login event arrives, and
        // nothing here sets it back.
        tv_login_status.setText(GuruUserService.INSTANCE.isLogin()? "" : "未登录");
    }

    /**
     * Set only by the success callback in requestMessage. It stays null until a reply with status
     * code "200" arrives, and checkUpdate does nothing while it is null.
     */
    private VersionInfo versionInfo;
    /**
     * Holds the result of updateManager.checkAPK. It picks both the button label and whether the
     * positive button installs or starts a download.
     */
    private boolean hasApk = false;
    private String positiveBtn;
    /**
     * Set when a download starts and not reset here, so closing the dialog afterwards shows the
     * background-download toast.
     */
    boolean isDownloading;
    private UpdateManager updateManager;
    private UpdateDialogHelper updateDialogHelper;

    @OnClick({R.id.account_layout, R.id.layout_about, R.id.layout_update, R.id.layout_logout,
            R.id.privacy_policy, R.id.user_protocol, R.id.system_permission, R.id.personal_collection_list,
            R.id.third_party_list})
    public void onClick(View view) {
        // Each case matches one of the nine ids listed in @OnClick. The four agreement rows pass a
        // fixed web address to gotoUserAgreement.
        switch (view.getId()) {
            case R.id.third_party_list:
                gotoUserAgreement("https://www.vendor.example/terms/third-party-sdk-intro");
                break;
            case R.id.personal_collection_list:
                gotoUserAgreement("https://www.vendor.example/terms/personal-info");
                break;
            case R.id.user_protocol:
                gotoUserAgreement("https://m.vendor.example/protocol/roadshow.html");
                break;
            case R.id.privacy_policy:
                gotoUserAgreement("https://www.vendor.example/privacy-policy");
                break;
            case R.id.system_permission:
                // Passes five permission entries, in this order, to the permission manager screen.
                startActivity(
                        PermissionManagerActivity.Companion.getCallIntent(
                                requireContext(),
                                List.of(
                                        SystemPermissionInfo.STORAGE,
                                        SystemPermissionInfo.CAMERA,
                                        SystemPermissionInfo.MICROPHONE,
                                        SystemPermissionInfo.CONTACTS,
                                        SystemPermissionInfo.FLOATING_WINDOW
                                )
                        )
                );
                break;
            case R.id.account_layout:
                // A logged-in user goes to account management; anyone else is sent into the login
                // flow.
                if (GuruUserService.INSTANCE.isLogin()) {
                    startActivity(AccountManagerActivity.getCallIntent(requireContext()));
                } else {
                    GuruUserService.INSTANCE.login(requireContext());
                }
                break;
            case R.id.layout_about:
                RouteHostActivity.Companion.routeToNavigate(getActivity(), R.id.action_global_aboutFragment, null);
                break;
            case R.id.layout_update:
                // The request is asynchronous. The version comparison runs in checkUpdate once a
                // successful reply has set versionInfo.
                requestMessage();
                break;
            case R.id.layout_logout:
                // Order of logout: end the session, pop this screen, delete all locally stored
                // contacts, labels and their label-contact links, then post LogoutMsg so other
                // subscribers can react.
                GuruUserService.INSTANCE.logout();
                pop();
                ContactsDaoOpe.deleteAllData(getContext());
                LabelsDaoOpe.deleteAllData(getContext());
                LabelsDaoJoinContactsOpe.deleteAllData(getContext());
                EventBus.getDefault().post(new LogoutMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Hands the address to PageRouter, which decides how to open it in the current activity.
     */
    private void gotoUserAgreement(String url) {
        PageRouter.INSTANCE.route(requireActivity(), url);
    }

    /**
     * Compares the installed versionCode with versionInfo.getLastVer(). For example, with
     * installed 41, a server value of "42" opens the dialog, while "41" or "40" shows the
     * up-to-date toast.
     */
    private void checkUpdate() {
        updateManager = UpdateManager.newInstance(getContext());
        // Stays -1 if the package lookup fails, so any server code of 0 or more then counts as
        // newer.
        int codeVersion = -1;
        try {
            PackageInfo packageInfo = PrivacyProxyCall.Proxy.getPackageInfo(getActivity().getPackageManager(), requireActivity().getPackageName(), 0);
            codeVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (null != versionInfo) {
            // getLastVer must hold a decimal integer; Integer.parseInt throws
            // NumberFormatException on anything else.
            int codeService = Integer.parseInt(versionInfo.getLastVer());
            if(codeService > codeVersion) {
                // hasApk and positiveBtn are set before showNoticeDialog, which reads both when it
                // builds the dialog and handles its buttons.
                hasApk = updateManager.checkAPK(codeService);
                positiveBtn = hasApk ? "现在安装" : "立即更新";
                showNoticeDialog(versionInfo);
            }else {
                ToastUtil.showToast("当前已是最新版本");
            }
        }
    }

    /**
     * Builds and shows the update dialog, using the reply's version name and notes, and wires its
     * positive and close buttons to the shared update fields.
     */
    private void showNoticeDialog(VersionInfo info) {
        updateDialogHelper = new UpdateDialogHelper(true, getActivity());
        updateDialogHelper.setTitle("发现新版本")
                .setMessage(info.getLastVerInfo())
                .setVersionNum(info.getLastVerName())
                .setPositiveButton(positiveBtn, v -> {
                    // Both install and download require WRITE_EXTERNAL_STORAGE to be granted;
                    // without it only an error toast is shown.
                    if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (hasApk) {
                            updateManager.installApk();
                        } else {
                            // Gives the download address from the reply to the manager before
                            // starting the service, then switches the dialog to its downloading
                            // state.
                            updateManager.setUrl(info.getUrl());
                            updateManager.startService();
                            isDownloading = true;
                            updateDialogHelper.showDownloading(isDownloading);
                        }
                    } else {
                        ToastUtil.showToast("没有相关权限无法升级到最新版本");
                    }

                })
                .setBottomCloseListener(v -> {
                    // Closing only dismisses the dialog and does not stop a download that has
                    // already started.
                    updateDialogHelper.dismiss();
                    if (isDownloading) {
                        Toast.makeText(getActivity(), "已切换到后台下载", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers on each create. onDestroyView unregisters, and onCreateView registers again
        // when needed, so a view rebuilt from the back stack still gets events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering together with the view means onEventLogin is not delivered while the view
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginStatusChangeEvent event) {
        // Only clears the label; a logged-out state leaves the text as it is.
        if (GuruUserService.INSTANCE.isLogin()) {
            tv_login_status.setText("");
        }
    }

    /**
     * 请求版本信息
     */
    private void requestMessage() {
        // The installed version code is sent as appVer so the server can reply with the latest
        // version.
        PackageInfo packageInfo = null;
        try {
            packageInfo = PrivacyProxyCall.Proxy.getPackageInfo(getActivity().getPackageManager(), requireActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int codeVersion = packageInfo.versionCode;
        CheckVersionMessage.ReqMsg msg = new CheckVersionMessage.ReqMsg();
        msg.appId = "YOUR_APP_ID";
        msg.appVer = String.valueOf(codeVersion);
        msg.devIden = "unpermission";
        msg.osType = "android";
        msg.osVer = Build.VERSION.RELEASE;
        // Each callback runs its work on the UI thread through runOnUiThread, and skips it when
        // the fragment no longer has an activity.
        OkHttpManager.getInstance().postJsonRequest("/api/app/vercheck", new LoadCallBack<CheckVersionMessage.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                if (SettingFragment.this.getActivity() != null) {
                    SettingFragment.this.getActivity().runOnUiThread(() -> {
                        ToastUtil.showErrorToast("网络异常，请求失败");
                    });
                }
            }

            @Override
            protected void onSuccess(Call call, Response response, CheckVersionMessage.ServerMsg serverMsg) {
                if (SettingFragment.this.getActivity() != null) {
                    SettingFragment.this.getActivity().runOnUiThread(() -> {
                        // Only the status code string "200" counts as success; any other code
                        // shows the server's message as an error toast.
                        if (("200").equals(serverMsg.statusCode)) {
                            // versionInfo must be set before checkUpdate, which reads it.
                            versionInfo = serverMsg.result;
                            checkUpdate();
                        } else {
                            ToastUtil.showErrorToast(serverMsg.message);
                        }
                    });
                }
            }

            @Override
            protected void onError(Call call, int statusCode, Exception e) {
                if (SettingFragment.this.getActivity() != null) {
                    SettingFragment.this.getActivity().runOnUiThread(() -> {
                        ToastUtil.showErrorToast("网络异常，请求失败");
                    });
                }
            }
        }, JSON.toJSONString(msg));
    }
}

/*
 * Real-name verification screen built on a business card. The user photographs or picks a card
 * image, the card's name, position and company fill editable fields, and a toolbar OK item submits
 * them. A camera photo returns through onActivityResult with request code 17. A gallery pick
 * returns through PickImageViewModel's LiveData into uploadCardForAnalysis, which uploads the file
 * for server-side parsing. Both paths set url, swap in the card block and add the OK menu.
 * doSubmit validates the fields before submit2Server posts them; on success it opens
 * AuthResultActivity, finishes the host activity, updates the cached user and publishes an
 * AuthEvent.
 */
package com.callenia.luyan.renzheng;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.callenia.android.gurukit.permission.PermissionCallbackVM;
import com.callenia.luyan.R;
import com.callenia.luyan.activity.CameraActivity;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.userprofile.ApplyRealNameAuthMessage;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.BaseBackFragment;
import com.callenia.luyan.bean.ServerRsp;
import com.callenia.luyan.dialog.MyActionSheet;
import com.callenia.luyan.main.model.UserDetail;
import com.callenia.luyan.mine.model.AuthEvent;
import com.callenia.luyan.network.BaseCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.renzheng.model.AnalysisAndUploadCard;
import com.callenia.luyan.renzheng.model.CardAnalysisInfo;
import com.callenia.luyan.util.HttpTool;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.notification.NotificationCenter;
import com.lzy.imagepicker.bean.ImageItem;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class AuthFragment extends BaseBackFragment {

    @BindView(R.id.tv_auth_desc)
    TextView tv_auth_desc;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_unload_card)
    LinearLayout llUnloadCard;
    @BindView(R.id.ll_auth_card)
    LinearLayout llAuthCard;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_company)
    EditText etCardCompany;
    @BindView(R.id.et_card_position)
    EditText etCardPosition;
    @BindView(R.id.iv_auth_card)
    ImageView ivAuthCard;

    @BindView(R.id.loading_layout)
    LinearLayout mLlLoading;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tv_loading)
    TextView mTvLoading;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_listed_company)
    RadioButton rbListedCompany;
    @BindView(R.id.rb_investment_org)
    RadioButton rbInvestmentOrg;

    /**
     * Card image URL from whichever path succeeded last, either the camera result or the analysis
     * response. It stays null until one of them runs, and the OK item submits it as the name card.
     */
    private String url;

    /**
     * Only type is used in this class: it is forwarded to CameraActivity as the take_type extra.
     */
    public int type, companyID;

    protected List<ImageItem> photos = new ArrayList<>();
    /**
     * Scoped to this fragment; its image-path LiveData is what starts card analysis after a
     * gallery pick.
     */
    private PickImageViewModel pickImageViewModel;
    /**
     * Scoped to the host activity, so the picker action set in onCreateView is registered on the
     * activity-wide instance.
     */
    private PermissionCallbackVM permissionVM;

    private UserDetail userDetail;
    /**
     * False for a first upload, true for an upload-again. showMenu inflates the OK menu only while
     * this is false, because Toolbar.inflateMenu appends items to the existing menu on every call.
     */
    private boolean notShow = false;

    /**
     * Decides which radio button starts checked; the checked button, not this flag, decides the
     * submitted identity.
     */
    private boolean isSelectInvestmentOrg;

    /**
     * Values are set directly on the new instance before it is attached, so they must be set here
     * rather than later.
     */
    public static AuthFragment newInstance(int type, int companyID, boolean isSelectInvestmentOrg) {
        AuthFragment authFragment = new AuthFragment();
        authFragment.type = type;
        authFragment.companyID = companyID;
        authFragment.isSelectInvestmentOrg = isSelectInvestmentOrg;

        return authFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth, container, false);
        ButterKnife.bind(this, view);

        // Holds a reference to the application-wide user object, whose fields are overwritten
        // after a successful submit.
        userDetail = MyApplication.getInst().user;

        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.icon_back_btn);
        // The back arrow goes through the activity's back handling instead of popping this
        // fragment directly.
        mToolBar.setNavigationOnClickListener(view1 -> getActivity().onBackPressed());
        tv_title.setText(getResources().getString(R.string.setting_name_auth));

        if (isSelectInvestmentOrg) {
            rbInvestmentOrg.setChecked(true);
        } else {
            rbListedCompany.setChecked(true);
        }

        pickImageViewModel = new ViewModelProvider(this).get(PickImageViewModel.class);
        // Observed with the view lifecycle, so results stop arriving once the view is destroyed;
        // an empty or null path is ignored.
        pickImageViewModel.getImagePath().observe(getViewLifecycleOwner(), path -> {
            if (!TextUtils.isEmpty(path)) {
                uploadCardForAnalysis(path);
            }
        });

        permissionVM = new ViewModelProvider(requireActivity()).get(PermissionCallbackVM.class);
        // The picker is opened only through this registered action, which returns null because the
        // action's interface needs a return value.
        permissionVM.setAction(() -> {
            pickImageViewModel.pickImage(AuthFragment.this);
            return null;
        });

        return view;
    }

    @OnClick({R.id.tv_unload_card, R.id.rl_upload_again})
    public void onBtnClick(View v) {
        // Both views open the same action sheet; they differ only in notShow, so re-uploading does
        // not add the OK menu a second time.
        switch (v.getId()) {
            case R.id.tv_unload_card:
                notShow = false;
                showChoiceDialog();
                break;
            case R.id.rl_upload_again:
                notShow = true;
                showChoiceDialog();
                break;

            default:
                break;
        }
    }

    private void showChoiceDialog() {
        MyActionSheet myActionSheet = MyActionSheet.createBuilder(getContext(),
                getFragmentManager());
        myActionSheet.setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选取")
                .setListener(new MyActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(MyActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(MyActionSheet actionSheet, int index) {
                        // 拍照、相册
                        if (index < 2) {
                            choisePic(index);
                        }
                    }
                }).show();
    }

    private void choisePic(int choice) {
        if (choice == 0) {
            // The camera flow is handled in onActivityResult under request code 17, which must
            // match the check there.
            Intent intent = new Intent(getActivity().getApplicationContext(), CameraActivity.class);
            intent.putExtra("take_type", type);
            intent.putExtra("take_flag", 1);
            startActivityForResult(intent, 17);
        } else if (choice == 1) {
            // The gallery choice runs the activity-scoped permission callback instead of opening
            // the picker directly.
            permissionVM.getCallback().invoke();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a camera result with RESULT_CARD and data is handled; any missing extra falls back
        // to an empty string.
        if (requestCode == 17 && resultCode == CameraActivity.RESULT_CARD && data != null) {
            Bundle b = data.getExtras(); //data为B中回传的Intent
            url = b.getString("URL", "");
            String name = b.getString("NAME", "");
            String position = b.getString("POSITION", "");
            String company = b.getString("COMPANY", "");

            etCardName.setText(name);//设置名字
            etCardPosition.setText(position);//设置职位
            etCardCompany.setText(company);//设置公司名字

            // Hides the upload prompt and shows the editable card block with the image.
            llUnloadCard.setVisibility(View.GONE);
            llAuthCard.setVisibility(View.VISIBLE);

            Glide.with(getContext()).load(url).into(ivAuthCard);//加载名片
            // Adds the OK item now that a card exists; on an upload-again it is skipped because
            // the item is already there.
            showMenu();
        }
    }

    private void showMenu() {
        if (!notShow) {
            mToolBar.inflateMenu(R.menu.menu_publish_luyan);
            mToolBar.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.action_ok) {
                    //上传服务器，然后跳转到认证结果界面
                    doSubmit(url);
                }
                // Returning false leaves the click unconsumed for other handlers.
                return false;
            });
        }
    }

    private void doSubmit(String nameCardUrl) {
        // Trimmed, so a field of only spaces counts as empty.
        String name = etCardName.getText().toString().trim();
        String position = etCardPosition.getText().toString().trim();
        String company = etCardCompany.getText().toString().trim();

        // Only the first missing field is reported, checked in the order name, position, company;
        // for example, an empty position with an empty company shows only the position prompt.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入姓名");
        } else if (TextUtils.isEmpty(position)) {
            ToastUtil.showToast("请输入职位");
        } else if (TextUtils.isEmpty(company)) {
            ToastUtil.showToast("请输入公司");
        } else {
            // The identity comes from whichever radio button is checked when OK is pressed, not
            // from isSelectInvestmentOrg.
            boolean isInstitutionType = mRadioGroup.getCheckedRadioButtonId() == R.id.rb_investment_org;
            submit2Server(name, position, company, nameCardUrl, isInstitutionType);
        }
    }


    private void uploadCardForAnalysis(String realPath) {
        // The overlay is shown before the request starts, and each callback that ends the upload
        // must hide it again.
        showLoading();

        // Callbacks may run off the main thread, so every view change inside them goes through
        // runOnUiThread after a null check on the activity, which is null once the fragment is
        // detached.
        OkHttpManager.getInstance().postUploadSingleImageV1(AnalysisAndUploadCard.Companion.getUri(), new BaseCallBack<AnalysisAndUploadCard.Companion.ServerMsg>() {
            @Override
            protected void OnRequestBefore(Request request) {

            }

            @Override
            protected void onFailure(Call call, IOException e) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        ToastUtil.showErrorToast("网络异常，请重新上传");
                        mLlLoading.setVisibility(View.GONE);
                    });
                }
            }

            @Override
            protected void onResponse(Response response) {

            }


            @Override
            protected void onSuccess(Call call, Response response, AnalysisAndUploadCard.Companion.ServerMsg serverMsg) {
                if (getActivity() == null) return;

                getActivity().runOnUiThread(() -> {
                    mLlLoading.setVisibility(View.GONE);
                    // Any non-success code falls through to the image-parse error toast, and the
                    // fields stay as they were.
                    if (serverMsg.getErrCode() == ErrCodeDefine.ERR_Success.errcode) {
                        // Called on every success code, even when data turns out to be null.
                        showMenu();
                        if (serverMsg.getData() == null) {
                            Toast.makeText(getContext(), "服务器返回异常", Toast.LENGTH_SHORT).show();
                        } else {
                            CardAnalysisInfo cardInfo = serverMsg.getData();
                            etCardName.setText(cardInfo.getName());
                            etCardPosition.setText(cardInfo.getPosition());
                            etCardCompany.setText(cardInfo.getCompany());

                            llUnloadCard.setVisibility(View.GONE);
                            llAuthCard.setVisibility(View.VISIBLE);
                            // Replaces any earlier url with the URL stored by the server, so a
                            // later OK submits this image.
                            url = cardInfo.getNameCardUrl();
                            Glide.with(getContext()).load(url).into(ivAuthCard);

                            // A parse failure can still arrive as a success; the fields are filled
                            // with whatever came back, and the server's message is shown only when
                            // it equals the image-parse error string.
                            if (getString(R.string.image_parse_error).equals(cardInfo.getMessage())) {
                                ToastUtil.showToast(getString(R.string.image_parse_error));
                            }
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.image_parse_error));
                    }
                });
            }

            @Override
            protected void inProgress(int progress, long total, int id) {

            }

            @Override
            protected void onError(Call call, int errorNo, Exception e) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        mLlLoading.setVisibility(View.GONE);
                        ToastUtil.showErrorToast("网络异常，请重新上传");
                    });
                }
            }
        }, new PrivacyFile(realPath), "file", null);
    }

    private void showLoading() {
        mLlLoading.setVisibility(View.VISIBLE);
        // The animation resource must be set before the drawable is cast and started; otherwise
        // getDrawable would return whatever image was shown before.
        mIvLoading.setImageResource(R.drawable.loading_animation);
        mTvLoading.setText("数据正在解析中，请稍等...");
        AnimationDrawable animationDrawable = (AnimationDrawable) mIvLoading.getDrawable();
        animationDrawable.start();
    }

    private void submit2Server(String nameText, String positionText, String companyNameText,
                               String nameCardURL, boolean isInstitutionType) {
        ApplyRealNameAuthMessage.ReqMsg reqMsg = new ApplyRealNameAuthMessage.ReqMsg();
        reqMsg.nameCard = nameCardURL;
        reqMsg.name = nameText;
        reqMsg.position = positionText;
        reqMsg.companyName = companyNameText;
        // The checked radio button maps to the string the server expects: investment organisation
        // gives institution, otherwise company.
        reqMsg.identity = isInstitutionType ? "institution" : "company";
        // The body is the JSON form of reqMsg, and the callback runs off the main thread.
        HttpTool.post("/apply-attestation", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            ToastUtil.showErrorToast("服务器异常，提交认证失败");
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The activity check covers the whole body, but the response is closed below even
                // when the fragment is already detached.
                if (getActivity() != null) {
                    try {
                        // Dismissed before the status code is checked, so the dialog closes on
                        // every outcome, including errors.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        });
                        // Any status other than 200 gives the generic failure toast without
                        // reading the body.
                        if (response.code() == 200) {
                            String respStr = response.body().string();
                            // Runs on the callback thread. A read or parse exception lands in the
                            // catch below, which logs it and shows an error toast.
                            ServerRsp serverRsp = JSON.parseObject(respStr, ServerRsp.class);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (serverRsp.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                        Intent intent = new Intent(getContext(), AuthResultActivity.class);
                                        startActivity(intent);
                                        // Checked again because the activity can go away between
                                        // posting this runnable and running it; RESULT_OK tells
                                        // the caller that verification was applied for.
                                        if (getActivity() != null) {
                                            getActivity().setResult(Activity.RESULT_OK);
                                            getActivity().finish();
                                        }
                                        // Changes the shared user object, so other screens that
                                        // read it see the new titles without fetching them again.
                                        userDetail.nameTitle = nameText;
                                        userDetail.positionTitle = positionText;
                                        userDetail.companyTitle = companyNameText;
                                        userDetail.authCardURL = nameCardURL;

                                        // Published only after the cached user is updated, so
                                        // listeners read the new values.
                                        NotificationCenter.defaultCenter().publish(new AuthEvent());
                                    } else {
                                        ToastUtil.showErrorToast(serverRsp.errMsg);
                                    }
                                }
                            });
                        } else {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showErrorToast("服务器异常，提交认证失败");
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Covers read, parse and response-handling exceptions thrown on this
                        // callback thread; the user gets the same toast as for a non-200 status.
                        LogUtils.error(e);
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> ToastUtil.showErrorToast("服务器异常，提交认证失败"));
                        }
                    }
                }
                response.close();
            }
        }, JSON.toJSONString(reqMsg));
    }
}

/*
 * Shows the signed-in user's basic profile (avatar, nickname, gender, region, intro, industry) and
 * holds the flows that update those fields on the server. Data comes from the shared user object
 * in MyApplication, and each successful update writes back into that same object and saves it as
 * JSON under "user_detail". The avatar flow runs in order: pick a photo through the permission
 * callback, crop it in UCrop with request code 101, fetch an upload token, upload the image, then
 * send the resulting URL with updateUserInfo. Every server callback checks isDestroyed before
 * touching views, and region results return through request code 102.
 */
package com.callenia.luyan.mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.callenia.android.gurukit.utils.permission.PermissionCallbackCompatKt;
import com.callenia.android.guruuicomponent.utils.ToastUtils;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.pub.GetQiniuPictureTokenMessage;
import com.callenia.luyan.api.bean.userprofile.UpdateRegionMessage;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.BaseToolBarActivity;
import com.callenia.luyan.dialog.MyBottonDialog;
import com.callenia.luyan.main.model.UserDetail;
import com.callenia.luyan.mine.bean.Industry;
import com.callenia.luyan.mine.model.City;
import com.callenia.luyan.mine.model.Country;
import com.callenia.luyan.mine.model.State;
import com.callenia.luyan.network.HttpObserver;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.NetworkManager;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.network.model.HttpResult;
import com.callenia.luyan.network.model.user.IndustryItem;
import com.callenia.luyan.network.model.user.UpdateUserReq;
import com.callenia.luyan.util.CommonUitl;
import com.callenia.luyan.util.ImageUploadCallBack;
import com.callenia.luyan.util.ImageUploadManager;
import com.callenia.luyan.util.SharePrefUtil;
import com.callenia.luyan.util.ToastUtil;
import com.yalantis.ucrop.UCrop;
import com.yl.lib.privacy_replace.PrivacyFile;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.Response;

public class MineDetailActivity extends BaseToolBarActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_industry)
    TextView tv_industry;

    /**
     * Same object reference as MyApplication.getInst().user, so changing its fields changes the
     * application-wide user as well.
     */
    private UserDetail userDetail;
    /**
     * Local path of the cropped avatar; set in onActivityResult, then read by the upload step and
     * for the final Glide load.
     */
    private String headPath;
    /**
     * Built in processLogic; invoking it starts the permission-guarded photo pick, so it is null
     * before processLogic runs.
     */
    private Function1<Object, Unit> permissionCallback;
    /**
     * Set in onDestroy and checked by the network callbacks, which can finish after the screen is
     * gone.
     */
    private boolean isDestroyed = false;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine_detail;
    }

    /**
     * Binding must come before any view access, because the fields stay null until ButterKnife
     * fills them.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tv_title.setText("基本信息");
        initToolbarNav(mToolBar);
        userDetail = MyApplication.getInst().user;
        Glide.with(this).load(userDetail.portraitUrl).into(iv_head);
        tv_nickname.setText(userDetail.nickname);
        // Gender codes: 0 means unset, 1 male, and any other value female; updateGender writes
        // codes matching this mapping.
        if (userDetail.gender == 0) {
            tv_sex.setText("未设置");
        } else if (userDetail.gender == 1) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("女");
        }
        // Null parts become empty strings but the separators remain, e.g. country "China" with no
        // state or city shows "China  " with two trailing spaces.
        tv_area.setText(String.format("%s %s %s", userDetail.country == null ? "" : userDetail.country, userDetail.state == null ? "" : userDetail.state, userDetail.city == null ? "" : userDetail.city));
        tv_intro.setText(userDetail.intro);
        tv_industry.setText(userDetail.industry);
    }

    /**
     * Shown for every profile row tap, so none of the edit flows below start from a row tap.
     */
    private void showDisableTip() {
        ToastUtils.INSTANCE.showTips("业务调整中，暂时无法修改");
    }

    // Editing is currently disabled; every entry only shows a tip.
    @OnClick({R.id.layout_head, R.id.layout_nickname, R.id.layout_sex, R.id.layout_area, R.id.layout_intro, R.id.layout_industry})
    public void onClick(View v) {
        showDisableTip();
    }

    /**
     * Requires processLogic to have run first, otherwise permissionCallback is null; the argument
     * passed is 1.
     */
    private void changeUserAvatar() {
        permissionCallback.invoke(1);
    }

    /**
     * Re-reads the shared user on each resume so the intro and nickname reflect changes made to it
     * while this screen was paused; the other fields are not refreshed here.
     */
    @Override
    public void onResume() {
        super.onResume();
        userDetail = MyApplication.getInst().user;
        tv_intro.setText(userDetail.intro);
        tv_nickname.setText(userDetail.nickname);
    }

    /**
     * The callback receives the picked paths; only the first entry is cropped, and an empty or
     * null list does nothing.
     */
    @Override
    protected void processLogic() {
        permissionCallback = PermissionCallbackCompatKt.pickPhotoPathLegacyCallback(this, list -> {
            if (list != null && !list.isEmpty()) {
                startPhotoZoom(Uri.fromFile(new PrivacyFile(list.get(0))));
            }
            return null;
        });
    }

    /**
     * The crop output is named after the source, e.g. a source ending in "/a.jpg" gives
     * "<cacheDir>/crop_a.jpg"; a square 1:1 crop capped at 300x300 comes back through
     * onActivityResult with request code 101.
     */
    private void startPhotoZoom(Uri uri) {
        if (uri == null) {
            return;
        }
        String outPath = getCacheDir().getAbsolutePath() + File.separator + "crop_" + new PrivacyFile(uri.toString()).getName();
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(false);
        options.setShowCropFrame(false);
        options.setStatusBarColor(Color.WHITE);
        UCrop.of(uri, Uri.fromFile(new PrivacyFile(outPath)))
                .withAspectRatio(1, 1)  //设置裁剪框的高宽比
                .withMaxResultSize(300, 300) //最大宽高
                .withOptions(options)
                .start(MineDetailActivity.this, 101);
    }

    /**
     * Code 101 carries the UCrop result and 102 the region picker's Country, State and City
     * extras; the 102 branch reads data and country without a null check, so the picker must
     * return them. Other UCrop errors are only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data != null && UCrop.getOutput(data) != null) {
                // The dialog shown here stays up through the token and upload steps, and every end
                // point of the avatar flow must dismiss it.
                progressDialog.show();
                headPath = UCrop.getOutput(data).getPath();
                requestToken();
            } else {
                ToastUtil.showErrorToast("图片上传失败");
            }
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            Country country = data.getParcelableExtra("Country");
            State state = data.getParcelableExtra("State");
            City city = data.getParcelableExtra("City");
            updateArea(country, state, city);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            LogUtils.error(UCrop.getError(data));
        }
    }

    /**
     * Converts each IndustryItem into an Industry(id, name) and opens a bottom dialog whose choice
     * is handed to updateIndustry.
     */
    private void showIndustry() {
        Observable observable = NetworkManager.INSTANCE.getUserApi()
                .getIndustry()
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new HttpObserver((Function2<Boolean, HttpResult<List<IndustryItem>>, Unit>) (success, result) -> {
            if (isDestroyed) {
                return null;
            }
            if (success) {
                List<IndustryItem> industryItems = result.getData();
                ArrayList<Industry> data = new ArrayList<>();
                for (IndustryItem item : industryItems) {
                    data.add(new Industry(item.getId(), item.getName()));
                }
                new MyBottonDialog(this, data, this::updateIndustry).show();
            } else {
                ToastUtil.showErrorToast("获取产业列表失败");
            }
            return null;
        }));
    }

    /**
     * Country is required because its NAME and CODE are read directly; a missing state or city is
     * sent as empty strings.
     */
    private void updateArea(Country country, State state, City city) {
        final UpdateRegionMessage.ReqMsg reqMsg = new UpdateRegionMessage.ReqMsg();
        reqMsg.country = country.NAME;
        reqMsg.countryCode = country.CODE;
        reqMsg.state = state == null ? "" : state.NAME;
        reqMsg.stateCode = state == null ? "" : state.CODE;
        reqMsg.city = city == null ? "" : city.NAME;
        reqMsg.cityCode = city == null ? "" : city.CODE;

        // UpdateUserReq is positional, going by the calls in this file: city, cityCode, country,
        // countryCode, gender, industry, three further slots (the last of them the avatar URL),
        // then state and stateCode. Null marks a field that is not being changed.
        UpdateUserReq userReq = new UpdateUserReq(reqMsg.city,reqMsg.cityCode,reqMsg.country,reqMsg.countryCode,null,null,null,null,null,reqMsg.state,reqMsg.stateCode);
        updateUserInfo(userReq, new HttpObserver<Object>((success, result) -> {
            if (isDestroyed) {
                return null;
            }
            if (success) {
                // The shown text joins only the parts that are present, e.g. "China Guangdong"
                // when city is null, unlike the fixed three-part format in initView.
                StringBuffer sb = new StringBuffer();
                sb.append(country.NAME);
                if (state != null) {
                    sb.append(" ");
                    sb.append(state.NAME);
                }
                if (city != null) {
                    sb.append(" ");
                    sb.append(city.NAME);
                }
                userDetail.country = reqMsg.country;
                userDetail.countryCode = reqMsg.countryCode;
                userDetail.state = reqMsg.state;
                userDetail.stateCode = reqMsg.stateCode;
                userDetail.city = reqMsg.city;
                userDetail.cityCode = reqMsg.cityCode;
                MyApplication.getInst().user = userDetail;
                SharePrefUtil.saveString("user_detail", JSON.toJSONString(userDetail));
                tv_area.setText(sb.toString());
            } else {
                ToastUtil.showErrorToast("网络异常，更新地区失败");
            }
            return null;
        }));
    }

    /**
     * Posts an empty request for an upload token; the OkHttp callbacks are wrapped in
     * runOnUiThread because they touch the dialog and toasts.
     */
    private void requestToken() {
        final GetQiniuPictureTokenMessage.ReqMsg reqMsg = new GetQiniuPictureTokenMessage.ReqMsg();
        OkHttpManager.getInstance().postJsonRequest("/Pub/GetQiniuPictureToken", new LoadCallBack<GetQiniuPictureTokenMessage.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        ToastUtil.showErrorToast("网络异常，获取图片上传token失败");
                    }
                });
            }

            @Override
            protected void onSuccess(Call call, Response response, GetQiniuPictureTokenMessage.ServerMsg rspMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                            // A random UUID plus ".jpg" names the stored object, so repeated
                            // uploads do not collide on one key.
                            String key = CommonUitl.getUUID() + ".jpg";
                            ImageUploadManager.getInst().uploadImage(headPath, rspMsg.data.token, key, new ImageUploadCallBack() {
                                @Override
                                public void onSuccess(String destFilePath, String imageUrl) {
                                    String headUrl = rspMsg.data.urlPrefix + "/" + destFilePath;
                                    uploadHeadUrl(headUrl);
                                }

                                @Override
                                public void onTimeOut(String destFilePath) {
                                    // Timeout and failure both end the flow here, so both must
                                    // dismiss the dialog shown before the token request.
                                    progressDialog.dismiss();
                                    ToastUtil.showErrorToast("网络异常，图片上传失败");
                                }

                                @Override
                                public void onFailed(String destFilePath) {
                                    progressDialog.dismiss();
                                    ToastUtil.showErrorToast("网络异常，图片上传失败");
                                }

                                @Override
                                public void onProgress(String path, int progress) {
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                            ToastUtil.showErrorToast(rspMsg.errMsg);
                        }
                    }
                });
            }

            @Override
            protected void onError(Call call, int errorNo, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        ToastUtil.showErrorToast("网络异常，获取图片上传token失败");
                    }
                });
            }
        }, JSON.toJSONString(reqMsg));
    }

    /**
     * Sends only the avatar URL; the dialog is dismissed on both outcomes, which ends the flow
     * started in onActivityResult.
     */
    private void uploadHeadUrl(final String headUrl) {
        UpdateUserReq req = new UpdateUserReq(null,null,null,null,null,null,null,null,headUrl,null,null);
        updateUserInfo(req, new HttpObserver<Object>((success, result) -> {
            if (isDestroyed) {
                return null;
            }
            if (success) {
                progressDialog.dismiss();
                userDetail.portraitUrl = headUrl;
                SharePrefUtil.saveString("user_detail", JSON.toJSONString(userDetail));
                // Loads the local cropped file rather than the remote URL, so the new avatar
                // appears without fetching it back.
                Glide.with(this).load(headPath).into(iv_head);
                ToastUtil.showSuccessToast("头像上传成功");
            } else {
                progressDialog.dismiss();
                ToastUtil.showErrorToast("服务器异常，上传头像失败");
            }
            return null;
        }));
    }

    /**
     * Input 0 sends "male" and anything else "female"; the stored code is input + 1, e.g. 0
     * becomes 1 and 1 becomes 2, matching the mapping in initView.
     */
    private void updateGender(int gender) {
        final String genderStr = gender == 0 ? "male" : "female";
        UpdateUserReq req = new UpdateUserReq(null,null,null,null,genderStr,null,null,null,null,null,null);
        updateUserInfo(req, new HttpObserver<Object>((success, result) -> {
            if (isDestroyed) {
                return null;
            }
            if (success) {
                userDetail.gender = gender + 1;
                tv_sex.setText(genderStr.equals("male") ? "男" : "女");
                SharePrefUtil.saveString("user_detail", JSON.toJSONString(userDetail));
            } else {
                ToastUtil.showErrorToast("网络异常，更改性别失败");
            }
            return null;
        }));
    }

    /**
     * Only the label is updated on success; the shared user object and saved JSON are left as they
     * were.
     */
    private void updateIndustry(String industry) {

        UpdateUserReq req = new UpdateUserReq(null,null,null,null,null,industry,null,null,null,null,null);
        updateUserInfo(req, new HttpObserver<Object>((success, result) -> {
            if (isDestroyed) {
                return null;
            }
            if (success) {
                tv_industry.setText("" + industry);
            } else {
                ToastUtil.showErrorToast("网络异常，更改行业失败");
            }
            return null;
        }));
    }

    /**
     * Every profile update goes through this method; results are observed on the main thread so
     * the observers can touch views directly.
     */
    private void updateUserInfo(UpdateUserReq req, HttpObserver<Object> httpObserver) {
        NetworkManager.INSTANCE.getUserApi()
                .updateProfile(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpObserver);
    }

    /**
     * The flag is only read by the HttpObserver callbacks; the OkHttp callbacks in requestToken do
     * not check it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
    }
}

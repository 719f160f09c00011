/*
 * Lists team members with a portrait, name, position and a follow button, and sends the follow or
 * unfollow request itself when the button is tapped. A tap by a logged-in user goes to
 * doAttentionAction, which posts FollowMember or UnFollowMember based on the member's isSubscribe.
 * Logged-out users are sent to login instead. On a success code the item's isSubscribe is flipped
 * and the list is refreshed, so convert redraws the button from the model.
 */
package com.callenia.luyan.company.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckedTextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.SimpleMemberProfileInfo;
import com.callenia.luyan.api.bean.userprofile.FollowMemberMessage;
import com.callenia.luyan.api.bean.userprofile.UnFollowMemberMessage;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.router.PageRouter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class CompanyTeamAdapter extends BaseQuickAdapter<SimpleMemberProfileInfo, BaseViewHolder> {
    /**
     * An Activity because the callbacks need runOnUiThread; this field hides the base class's
     * mContext, so Glide and resources go through it.
     */
    private Activity mContext;
    /**
     * Shared by all rows and reloaded from the item before each use in convert and
     * doAttentionAction, so it holds no per-row state.
     */
    private boolean isSubject;

    public CompanyTeamAdapter(int layoutResId, Activity context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleMemberProfileInfo item) {

        CircleImageView imageView = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(item.portraitUrl).into(imageView);

        // Text, color and background follow isSubscribe and are set on every bind, so recycled
        // rows show the current member's state.
        isSubject = item.isSubscribe;
        helper.setText(R.id.tv_team_sunject, isSubject ? "已关注" : "关注");
        helper.setTextColor(R.id.tv_team_sunject, mContext.getResources().getColor(isSubject ? R.color.font_mid_gray : R.color.no_subject_color));
        helper.setBackgroundRes(R.id.tv_team_sunject, isSubject ? R.drawable.select_team_has_subject_item : R.drawable.select_team_sunject_item);
        helper.setText(R.id.tv_nickname, item.nameTitle).setText(R.id.tv_position, item.positionTitle);
        // A new listener on each bind captures this row's item, so a tap acts on the member now
        // shown.
        helper.getView(R.id.tv_team_sunject).setOnClickListener(v -> {
            // Only logged-in users can follow; otherwise the login page opens and no request is
            // sent.
            if (MyApplication.getInst().hasLogin) {
                doAttentionAction(item,v);
            } else {
                PageRouter.INSTANCE.openNumberAuthLogin(mContext);
            }
        });
    }

    /**
     * Picks the request from the member's current isSubscribe: false sends FollowMember and true
     * sends UnFollowMember, each carrying the member id as uid serialized to JSON. The tapped view
     * must be a CheckedTextView, or the cast throws.
     */
    private void doAttentionAction(SimpleMemberProfileInfo item, View v) {
        isSubject = item.isSubscribe;
        CheckedTextView tvSubject = (CheckedTextView)v;
        if (!isSubject) {
            FollowMemberMessage.ReqMsg followMemberMessage = new FollowMemberMessage.ReqMsg();
            followMemberMessage.uid = item.id;
            OkHttpManager.getInstance().postJsonRequest("/UserProfile/FollowMember", new LoadCallBack<FollowMemberMessage.ServerMsg>() {
                @Override
                protected void onFailure(Call call, IOException e) {


                    // The toast goes through runOnUiThread so it runs on the main thread, whatever
                    // thread delivers the callback.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showErrorToast("网络异常，关注失败");

                        }
                    });
                }

                @Override
                protected void onSuccess(Call call, Response response, FollowMemberMessage.ServerMsg serverMsg) {


                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the success code changes state; any other code shows the
                            // server's errMsg and leaves the button and the model unchanged.
                            if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                ToastUtil.showSuccessToast("关注成功");
                                // The button is updated at once and item.isSubscribe is set too,
                                // so the notifyDataSetChanged that follows redraws the same state
                                // instead of reverting it.
                                isSubject = true;
                                tvSubject.setText(isSubject ? "已关注" : "关注");
                                tvSubject.setChecked(isSubject);
                                tvSubject.setTextColor(mContext.getResources().getColor(isSubject ? R.color.font_mid_gray : R.color.no_subject_color));
                                tvSubject.setBackground(mContext.getResources().getDrawable(isSubject ? R.drawable.select_team_has_subject_item : R.drawable.select_team_sunject_item));
                                item.isSubscribe = true;
                                // Rebinds every row from its item, not just this one.
                                CompanyTeamAdapter.this.notifyDataSetChanged();
                            } else {
                                ToastUtil.showErrorToast(serverMsg.errMsg);
                            }
                        }
                    });
                }

                // HTTP errors get the same toast as transport failures.
                @Override
                protected void onError(Call call, int httpStatus, Exception e) {

                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showErrorToast("网络异常，关注失败");
                        }
                    });
                }
            }, JSON.toJSONString(followMemberMessage));

        } else {
            UnFollowMemberMessage.ReqMsg unFollowMemberMessage = new UnFollowMemberMessage.ReqMsg();
            unFollowMemberMessage.uid = item.id;
            // Mirrors the follow branch: on success isSubscribe becomes false and the button
            // returns to the unfollowed look.
            OkHttpManager.getInstance().postJsonRequest("/UserProfile/UnFollowMember", new LoadCallBack<UnFollowMemberMessage.ServerMsg>() {
                @Override
                protected void onFailure(Call call, IOException e) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showErrorToast("网络异常，取消关注失败");
                        }
                    });
                }

                @Override
                protected void onSuccess(Call call, Response response, UnFollowMemberMessage.ServerMsg serverMsg) {

                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // As with follow, a code other than success keeps the current state
                            // and shows errMsg.
                            if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                ToastUtil.showSuccessToast("取消关注成功");
                                isSubject = false;
                                tvSubject.setText(isSubject ? "已关注" : "关注");
                                tvSubject.setChecked(isSubject);
                                tvSubject.setTextColor(mContext.getResources().getColor(isSubject ? R.color.font_mid_gray : R.color.no_subject_color));
                                tvSubject.setBackground(mContext.getResources().getDrawable(isSubject ? R.drawable.select_team_has_subject_item : R.drawable.select_team_sunject_item));
                                item.isSubscribe = false;
                                CompanyTeamAdapter.this.notifyDataSetChanged();
                            } else {
                                ToastUtil.showErrorToast(serverMsg.errMsg);
                            }
                        }
                    });

                }

                @Override
                protected void onError(Call call, int httpStatus, Exception e) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showErrorToast("网络异常，取消关注失败");
                        }
                    });
                }
            }, JSON.toJSONString(unFollowMemberMessage));
        }
    }
}

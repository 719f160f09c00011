/*
 * Fragment form of the nickname/intro editor, where type 1 means nickname and any other value
 * means intro. onCreateView restores the type, inflates and binds the layout and wires the
 * toolbar's action_ok to doSubmit. onLazyInitView fills the field from the shared user, sets a 16
 * or 96 character limit and shows the remaining count. doSubmit validates, then uploadContent
 * posts a JSON body through OkHttpManager to one of two endpoints, chosen by mMaxLenght rather
 * than type. On a success error code the shared UserDetail is changed, saved to preferences as
 * JSON, and the host activity goes back.
 */
package com.callenia.luyan.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.userprofile.UpdateIntroMessage;
import com.callenia.luyan.api.bean.userprofile.UpdateNicknameMessage;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.BaseBackFragment;
import com.callenia.luyan.main.model.UserDetail;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.CommonUitl;
import com.callenia.luyan.util.SharePrefUtil;
import com.callenia.luyan.util.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class UserInfoEditFragment extends BaseBackFragment {
  private static String TAG = "UserInfoEditFragment";

  @BindView(R.id.toolbar)
  Toolbar mToobar;
  @BindView(R.id.edit_content)
  EditText mInputContent;
  @BindView(R.id.tv_tip)
  TextView mInputContentLenght;

  @BindView(R.id.tv_title)
  TextView tv_title;

  /**
   * Set only in onLazyInitView, to 16 or 96. uploadContent also uses it to choose the branch, so
   * before onLazyInitView runs it is 0 and no request is sent.
   */
  private int mMaxLenght;

  /**
   * Read back from the arguments in onCreateView, so a re-created fragment, whose field starts at
   * 0, still gets the value.
   */
  public int type;
  private UserDetail userDetail;

  /**
   * type is assigned as a field and also kept in the arguments Bundle.
   */
  public static UserInfoEditFragment newInstance(int type) {
    UserInfoEditFragment fragment = new UserInfoEditFragment();
    /**
     * 1：昵称
     * 2：简介
     */
    fragment.type = type;
    Bundle args = new Bundle();
    args.putInt("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (getArguments() != null) {
      // The current field value is the fallback when the key is missing.
      type = getArguments().getInt("type", type);
    }
    View view = inflater.inflate(R.layout.fragment_edit_user_info, container, false);
    ButterKnife.bind(this, view);
    // initView uses the bound toolbar, so it must follow ButterKnife.bind.
    initView();

    return view;
  }

  private void initView() {
    initToolbarNav(mToobar);
    mToobar.inflateMenu(R.menu.menu_user_edit_info);
    mToobar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_ok) {
          doSubmit();
        }
        // Returning false marks the click as not consumed.
        return false;
      }
    });
  }

  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);

    // App-wide user object; the success callbacks change it in place.
    userDetail = MyApplication.getInst().user;

    String input_text = type == 1 ? userDetail.nickname : userDetail.intro;

    if (type == 1) {
      mMaxLenght = 16;
      mInputContent.setHint("请输入昵称");
      tv_title.setText("昵称");
    } else {
      mMaxLenght = 96;
      tv_title.setText("简介");
      mInputContent.setHint("请输入简介");
    }

    // The filter is installed afterwards, so existing text longer than the limit is kept.
    mInputContent.setText(input_text);
    if (!TextUtils.isEmpty(input_text)) {
      mInputContent.setSelection(input_text.length());
    } else {
      input_text = "";
    }

    // The count is not clamped: a stored 20-character nickname shows 16 - 20 = -4.
    mInputContentLenght.setText(getResources().getString(R.string.input_content_length,
        mMaxLenght - input_text.length()));

    mInputContent.setFilters(new InputFilter[] { new InputFilter() {

      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int sourceLength = end - start;
        // With limit 16, 14 characters, 2 selected and 5 typed: destLength = 14 - 2 = 12, and 5+12
        // = 17 > 16, so only the first 4 typed characters are kept. null accepts the source as is.
        int destLength = dest.length() - (dend - dstart);
        // Once the text left after the replacement is mMaxLenght chars or more, every insertion is dropped.
        if (destLength >= mMaxLenght) {
          return "";
        }

        if (sourceLength + destLength > mMaxLenght) {
          return source.subSequence(start, start + mMaxLenght - destLength);
        }
        return null;
      }
    } });
    mInputContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        int used = s.toString().length();
        // Unclamped like the first display, so it goes negative when the text is longer than the
        // limit.
        mInputContentLenght.setText(getResources().getString(R.string.input_content_length, (mMaxLenght - used)));
      }

      @Override
      public void afterTextChanged(Editable s) {
        // do nothing
      }
    });

  }

  /**
   * Empty text is rejected; unlike the activity, the special-character check covers the intro as
   * well.
   */
  private void doSubmit() {
    String inputText = mInputContent.getText().toString();
    if (TextUtils.isEmpty(inputText)) {
      ToastUtil.showErrorToast(type == 1 ? "请输入昵称" : "请输入简介");
      return;
    }
    if (CommonUitl.isSpecialChar(inputText)) {
      ToastUtil.showErrorToast("您的输入包含特殊字符，请重新输入");
      return;
    }
    uploadContent(inputText);
  }

  private void uploadContent(final String content) {

    // The request body is the ReqMsg turned into JSON by fastjson, passed as the last argument.
    if (mMaxLenght == 16) { // 修改昵称

      UpdateNicknameMessage.ReqMsg requestMsg = new UpdateNicknameMessage.ReqMsg();
      requestMsg.nickname = content;
      OkHttpManager.getInstance().postJsonRequest("/UserProfile/UpdateNickname",
          new LoadCallBack<UpdateNicknameMessage.ServerMsg>() {
            @Override
            protected void onSuccess(Call call, Response response, UpdateNicknameMessage.ServerMsg serverMsg) {
              // Only ERR_Success changes state and goes back; any other error code ends the call
              // with no toast.
              if (serverMsg.errCode.intValue() == ErrCodeDefine.ERR_Success.errcode) {
                ToastUtil.showSuccessToast("修改昵称成功");
                userDetail.nickname = content;
                SharePrefUtil.saveString("user_detail", JSON.toJSONString((userDetail)));
                _mActivity.onBackPressed();
              }
            }

            @Override
            protected void onFailure(Call call, IOException e) {
              // The toast is posted through runOnUiThread and skipped when getActivity() returns
              // null.
              if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    ToastUtil.showErrorToast("网络异常，修改昵称失败");
                  }
                });
              }
            }

            @Override
            protected void onError(Call call, int errorCode, Exception e) {
              // Shows the toast on the calling thread; the intro branch's onError goes through
              // runOnUiThread instead.
              ToastUtil.showErrorToast("网络异常，修改昵称失败");
            }
          }, JSON.toJSONString(requestMsg));
    } else if (mMaxLenght == 96) { // 修改简介
      UpdateIntroMessage.ReqMsg requestMsg = new UpdateIntroMessage.ReqMsg();
      requestMsg.intro = content;
      OkHttpManager.getInstance().postJsonRequest("/UserProfile/UpdateIntro",
          new LoadCallBack<UpdateIntroMessage.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
              if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    ToastUtil.showErrorToast("网络异常，修改简介失败");
                  }
                });
              }
            }

            @Override
            protected void onSuccess(Call call, Response response, UpdateIntroMessage.ServerMsg serverMsg) {
              // Same handling as the nickname branch, but it sets intro.
              if (serverMsg.errCode.intValue() == ErrCodeDefine.ERR_Success.errcode) {
                ToastUtil.showSuccessToast("修改简介成功");
                userDetail.intro = content;
                SharePrefUtil.saveString("user_detail", JSON.toJSONString((userDetail)));
                // Leaves through the host activity's back handling, as the nickname branch does.
                _mActivity.onBackPressed();
              }
            }

            @Override
            protected void onError(Call call, int errorCode, Exception e) {
              if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    ToastUtil.showErrorToast("网络异常，修改简介失败");
                  }
                });
              }
            }
          }, JSON.toJSONString(requestMsg));
    }
  }
}

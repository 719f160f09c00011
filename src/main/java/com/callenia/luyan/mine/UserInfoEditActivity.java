/*
 * Lets the user edit either their nickname or their intro and saves the new value to the server.
 * The "type" intent extra picks which one: 1 is the nickname, any other value is the intro.
 * initView reads the current value from the app-wide user object, limits input length with an
 * InputFilter and shows a remaining-character count through a TextWatcher. The toolbar's action_ok
 * item calls doSubmit, which validates the text and calls uploadContent. On success the shared
 * UserDetail is changed, written to preferences as JSON under "user_detail", and the activity
 * finishes.
 */
package com.callenia.luyan.mine;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.callenia.luyan.R;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.BaseToolBarActivity;
import com.callenia.luyan.main.model.UserDetail;
import com.callenia.luyan.network.HttpObserver;
import com.callenia.luyan.network.NetworkManager;
import com.callenia.luyan.network.model.user.UpdateUserReq;
import com.callenia.luyan.util.CommonUitl;
import com.callenia.luyan.util.SharePrefUtil;
import com.callenia.luyan.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserInfoEditActivity extends BaseToolBarActivity {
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
   * Character limit for the current type: 10 for nickname, 100 for intro. Both the input filter
   * and the text watcher read it.
   */
  private int mMaxLenght;

  /**
   * 1 selects the nickname and any other value the intro; it is 1 when the intent has no "type"
   * extra.
   */
  public int type;
  /**
   * Same object as MyApplication.getInst().user, so the success callbacks change the app-wide user
   * in place before saving it.
   */
  private UserDetail userDetail;

  /**
   * Set in onDestroy and checked first in both response callbacks, so a response that arrives
   * after the screen is gone neither writes preferences nor calls finish.
   */
  private boolean isDestroyed = false;

  @Override
  protected void initView() {
    // Must run before any bound view field is used below.
    ButterKnife.bind(this);
    initToolbarNav(mToobar);
    mToobar.inflateMenu(R.menu.menu_user_edit_info);
    mToobar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_ok) {
          doSubmit();
        }
        // Returning false reports the click as not consumed; the submit has already started in
        // doSubmit.
        return false;
      }
    });

    type = getIntent().getIntExtra("type", 1);
    userDetail = MyApplication.getInst().user;

    // nickname for type 1, intro otherwise; either may be null or empty.
    String input_text = type == 1 ? userDetail.nickname : userDetail.intro;
    if (type == 1) {
      mMaxLenght = 10;
      mInputContent.setHint("请输入昵称");
      tv_title.setText("昵称");
    } else {
      mMaxLenght = 100;
      tv_title.setText("简介");
      mInputContent.setHint("请输入简介");
    }
    mInputContent.setText(input_text);
    // Puts the cursor after existing text; for null or empty text input_text becomes "" so the
    // length sums below can run.
    if (!TextUtils.isEmpty(input_text)) {
      mInputContent.setSelection(input_text.length());
    } else {
      input_text = "";
    }
    // Remaining count is clamped at 0: a stored 12-character nickname with limit 10 shows 0, not
    // -2.
    if ((mMaxLenght - input_text.length()) >= 0) {
      mInputContentLenght.setText(getResources().getString(R.string.input_content_length,
        (mMaxLenght - input_text.length())));
    } else {
      mInputContentLenght.setText(getResources().getString(R.string.input_content_length, 0));
    }

    // Installed after setText on the line above, so it limits later edits only and keeps longer
    // existing text as it is.
    mInputContent.setFilters(new InputFilter[] { new InputFilter() {

      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // destLength is what survives the edit, the current length minus the replaced range. With
        // limit 10, 8 characters present and a 5-character paste: 5+8 > 10, so only the first 2
        // pasted characters are kept. With 10 present the insert returns "" and is dropped; null
        // accepts the source unchanged.
        int sourceLength = end - start;
        int destLength = dest.length() - (dend - dstart);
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
        // Recomputes from the whole current text on each change, clamped at 0 as on first display.
        int used = s.toString().length();
        if ((mMaxLenght - used) >= 0) {
          mInputContentLenght.setText(getResources().getString(R.string.input_content_length, mMaxLenght - used));
        } else {
          mInputContentLenght.setText(getResources().getString(R.string.input_content_length, 0));
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        // do nothing
      }
    });

  }



  /**
   * Empty text is rejected with a type-specific toast; the special-character check applies only to
   * nicknames; the text is sent untrimmed.
   */
  private void doSubmit() {
    String inputText = mInputContent.getText().toString();
    if (TextUtils.isEmpty(inputText)) {
      ToastUtil.showErrorToast(type == 1 ? "请输入昵称" : "请输入简介");
      return;
    }
    if (CommonUitl.isSpecialChar(inputText) && type == 1) {
      ToastUtil.showErrorToast("您的输入包含特殊字符，请重新输入");
      return;
    }
    uploadContent(inputText);
  }

  /**
   * Each branch builds an UpdateUserReq whose eleven arguments are all null but one: the nickname
   * is the eighth and the intro the seventh. On success the matching userDetail field is set, the
   * whole object is saved as JSON and the activity closes; on failure a toast is shown and the
   * screen stays open.
   */
  private void uploadContent(final String content) {
    if (type == 1) { // 修改昵称
      updateUserInfo(new UpdateUserReq(null, null, null, null, null, null, null, content,
              null, null, null), new HttpObserver<>((success, result) -> {
                if (isDestroyed) {
                  return null;
                }
                if (success) {
                  userDetail.nickname = content;
                  SharePrefUtil.saveString("user_detail", JSON.toJSONString((userDetail)));
                  finish();
                } else {
                  ToastUtil.showErrorToast("网络异常，修改昵称失败");
                }

                return null;
              }));
    } else { // 修改简介
      updateUserInfo(new UpdateUserReq(null, null, null, null, null, null, content, null,
              null, null, null), new HttpObserver<>((success, result) -> {
                if (isDestroyed) {
                  return null;
                }
                if (success) {
                  userDetail.intro = content;
                  SharePrefUtil.saveString("user_detail", JSON.toJSONString((userDetail)));
                  finish();
                } else {
                  ToastUtil.showErrorToast("网络异常，修改简介失败");
                }

                return null;
              }));
    }
  }

  /**
   * observeOn delivers the results on the Android main thread, so the callbacks can show toasts
   * and call finish.
   */
  private void updateUserInfo(UpdateUserReq req, HttpObserver<Object> observer) {
    NetworkManager.INSTANCE
            .getUserApi()
            .updateProfile(req)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Read by the response callbacks in uploadContent to skip work after destruction.
    isDestroyed = true;
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_edit_user_info;
  }

  /**
   * Nothing to do here; all setup happens in initView.
   */
  @Override
  protected void processLogic() {

  }
}

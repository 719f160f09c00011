/*
 * Runs a form screen that creates a new live-show notice or, when a LYmeet arrives in the intent,
 * edits an existing one. initView fills the form from that object and builds the three pickers,
 * processLogic registers permission-gated callbacks for picking a cover photo and a PDF, and
 * onClick routes every tap. The cover flows from the photo callback to setupCover (crop), then
 * onActivityResult and uploadImageFile, which stores the server URL in coverUrl; the PDF flows
 * from onPickDoc to uploadFile, which stores pdfUrl. doSubmit reads these fields with the form
 * text and sends a PUT when rid is nonzero or a POST otherwise, finishing the screen on success.
 */
package com.callenia.luyan.luyan;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.callenia.android.baseextensions.convenience.Activity_RequestResultKt;
import com.callenia.android.gurukit.permission.PermissionCallbackVM;
import com.callenia.android.gurukit.utils.permission.PermissionCallbackCompatKt;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.pub.GetQiniuPictureTokenMessage;
import com.callenia.luyan.api.bean.show.PostRoadshowMessage;
import com.callenia.luyan.base.BaseToolBarActivity;
import com.callenia.luyan.dialog.CustomDialog;
import com.callenia.luyan.luyan.model.GetInvitationCode;
import com.callenia.luyan.luyan.model.PutMeetAlterMessage;
import com.callenia.luyan.mine.bean.LYmeet;
import com.callenia.luyan.network.BaseCallBack;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.network.model.PublishLuyanUploadMessage;
import com.callenia.luyan.util.CommonUitl;
import com.callenia.luyan.util.FileUtils;
import com.callenia.luyan.util.ImageUploadCallBack;
import com.callenia.luyan.util.ImageUploadManager;
import com.callenia.luyan.util.StatusViewUtil;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.common.DirectoryUtil;
import com.yalantis.ucrop.UCrop;
import com.yl.lib.privacy_proxy.PrivacyProxyResolver;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Screen for publishing or editing a live show; the base class supplies
 * getLayout/initView/processLogic hooks, initToolbarNav and the progressDialog used around uploads
 * and submits.
 */
public class PublishLuyanAct extends BaseToolBarActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /** 路演封面 */
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    /** 路演标题 */
    @BindView(R.id.edit_title)
    EditText edit_title;
    /** 主讲人 */
    @BindView(R.id.edit_zhujiang)
    EditText edit_zhujiang;
    /** 开始日期 */
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    /** 开始时间 */
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    /** 结束时间 */
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    /** 路演简介 */
    @BindView(R.id.edit_desc)
    EditText edit_desc;
    /** 路演议程 */
    @BindView(R.id.edit_yicheng)
    EditText edit_yicheng;
    /** 活动地点 */
    @BindView(R.id.edit_address)
    EditText edit_address;
    /** 联系电话1 */
    @BindView(R.id.edit_contactNumber)
    EditText edit_contactNumber;
    /** 联系电话2 */
    @BindView(R.id.edit_contactNumber1)
    EditText edit_contactNumber1;
    /** 联系电话3 */
    @BindView(R.id.edit_contactNumber2)
    EditText edit_contactNumber2;
    /** 邀请码 */
    @BindView(R.id.edit_invitation_code)
    EditText et_invite_code;
    @BindView(R.id.ll_del_phone1)
    LinearLayout ll_del_phone1;
    @BindView(R.id.ll_del_phone2)
    LinearLayout ll_del_phone2;
    /** 是否获取邀请码 */
    @BindView(R.id.sw_invitation_code)
    Switch sw_invitation_code;
    /** 是否开启报名 */
    @BindView(R.id.sw_signup)
    Switch sw_signup;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_pdf)
    TextView tv_pdf;
    @BindView(R.id.iv_add_phone)
    ImageView iv_add_phone;

    /**
     * Holds the two callbacks set in processLogic; onClick null-checks them, so a tap that comes
     * before they are set does nothing.
     */
    private PermissionCallbackVM permissionCallbackVM;
    /**
     * Built once in initPickerView: a date-only picker and two date-and-minute pickers; onClick
     * shows them only when no existing roadshow was passed in.
     */
    TimePickerView timePickerView,startTimePickerView,endTimePickerView;
    /**
     * startTime and endTime hold "yyyy-MM-dd HH:mm" text from the pickers so the end picker can
     * compare against the start; doSubmit overwrites all three from the TextViews before using
     * them.
     */
    String startDate,startTime,endTime;

    /** 路演对象 */
    LYmeet roadshowInfo;
    /** 是否开启报名 */
    boolean isOpenApply;

    /**
     * Values sent by doSubmit; coverUrl and pdfUrl come only from upload results or from
     * roadshowInfo, never from visible text, while the rest are copied from the views at submit
     * time.
     */
    String coverUrl,pdfUrl,address,contactNumber,contactNumber1,contactNumber2,inviteCode,docName;
    /**
     * Zero means a new show; a nonzero id, taken from roadshowInfo, makes doSubmit send the edit
     * request instead of the create request.
     */
    int rid = 0;
    /**
     * Display name of the chosen PDF, set in onPickDoc and written to tv_pdf only after the upload
     * succeeds, so doSubmit's docName matches the uploaded file.
     */
    private String lastPdfName;

    @Override
    protected int getLayout() {
        return R.layout.act_publish_luyan;
    }

    @Override
    protected void initView() {
        // Binding has to run first; every @BindView field used below is null until this call.
        ButterKnife.bind(this);
        StatusViewUtil.initStatusView(this);
        tv_title.setText("发布直播");
        initToolbarNav(mToolBar);

        // Null means create mode; when present the form is prefilled and the time pickers stay
        // closed for the rest of the screen's life.
        roadshowInfo = (LYmeet) getIntent().getSerializableExtra("RoadshowInfo");
        // When true the signup switch is turned on at the end of initView, after the pickers are
        // built.
        isOpenApply = getIntent().getBooleanExtra("key_data",false);

        if (roadshowInfo != null) {
            rid = roadshowInfo.getRid();
            //直播标题
            edit_title.setText(roadshowInfo.getTitle());
            //主讲人
            edit_zhujiang.setText(roadshowInfo.getMainInterpreterTitle());
            // Open time is split in two: the date goes to tv_start_date and only "HH:mm" to
            // tv_start_time, so in edit mode tv_start_time holds no date part.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            //直播开始日期
            tv_start_date.setText(dateFormat.format(roadshowInfo.getOpenTime()));
            //直播开始时间
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            tv_start_time.setText(timeFormat.format(roadshowInfo.getOpenTime()));
            //直播结束时间
            tv_end_time.setText(timeFormat.format(roadshowInfo.getCloseTime()));
            //直播简介
            edit_desc.setText(roadshowInfo.getIntro());
            //直播议程
            edit_yicheng.setText(roadshowInfo.getAgenda());
            //直播地点
            edit_address.setText(roadshowInfo.getAddress());
            //PDF
            tv_pdf.setText(roadshowInfo.getDocName());
            // Keeping the stored URL means a resubmit without picking a new PDF sends the same
            // document link.
            pdfUrl = roadshowInfo.getDocUrl();
            //邀请码
            et_invite_code.setText(roadshowInfo.getInviteCode());
            // Sizes 1, 2 and 3 fill that many rows and reveal the extra rows; a list of any other
            // size fills no phone row.
            if (roadshowInfo.getContactList() != null) {
                if (roadshowInfo.getContactList().size() == 1){
                    //联系电话
                    edit_contactNumber.setText(roadshowInfo.getContactList().get(0));
                }
                if (roadshowInfo.getContactList().size() == 2){
                    //联系电话
                    edit_contactNumber.setText(roadshowInfo.getContactList().get(0));
                    ll_del_phone1.setVisibility(View.VISIBLE);
                    //联系电话
                    edit_contactNumber1.setText(roadshowInfo.getContactList().get(1));
                }
                if (roadshowInfo.getContactList().size() == 3){
                    //联系电话
                    edit_contactNumber.setText(roadshowInfo.getContactList().get(0));
                    ll_del_phone1.setVisibility(View.VISIBLE);
                    //联系电话
                    edit_contactNumber1.setText(roadshowInfo.getContactList().get(1));
                    ll_del_phone2.setVisibility(View.VISIBLE);
                    //联系电话
                    edit_contactNumber2.setText(roadshowInfo.getContactList().get(2));
                    // With all three rows visible no more can be added, so the add icon switches
                    // to its disabled look, the same state iv_add_phone reaches after a second
                    // tap.
                    iv_add_phone.setImageDrawable(getDrawable(R.drawable.icon_canntadd_phone));
                }
            }
            //封面图片
            Glide.with(this).load(roadshowInfo.getCoverUrl()).into(iv_cover);
            // Keeps the existing cover URL so doSubmit's cover check passes without a new upload.
            coverUrl = roadshowInfo.getCoverUrl();
        }

        // Called after prefilling; it also makes the invite-code field non-focusable, so edit mode
        // starts with that field locked.
        initPickerView();
        if (isOpenApply){
            sw_signup.setChecked(true);
        }
    }

    /**
     * Builds the three pickers; their confirm lambdas validate the chosen value and write it both
     * to a field and to the matching TextView.
     */
    private void initPickerView() {
        Calendar currentYear = Calendar.getInstance();
        int year = currentYear.get(Calendar.YEAR);
        int month = currentYear.get(Calendar.MONTH);
        int day = currentYear.get(Calendar.DAY_OF_MONTH);

        Calendar rangeYear = Calendar.getInstance();
        // Upper bound is the same month and day ten years ahead; for example a screen opened in
        // year Y on the 5th of a month allows dates up to that day in year Y+10.
        int maxYear = year + 10;
        rangeYear.set(Calendar.YEAR, maxYear);
        rangeYear.set(Calendar.MONTH, month);
        rangeYear.set(Calendar.DAY_OF_MONTH, day);

        // Shows year, month and day only; the confirm writes startDate and tv_start_date without
        // any range or order check beyond the picker bounds.
        timePickerView = new TimePickerView.Builder(this, (date, v) -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            startDate= format.format(date);
            tv_start_date.setText(startDate);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("选择时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.primary))
                .setCancelColor(getResources().getColor(R.color.primary))
                .setDate(Calendar.getInstance())
                .setRangDate(currentYear,rangeYear)
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false)
                .isDialog(false).build();
        // Starts the wheel on today, the lower bound of the range set above.
        timePickerView.setDate(currentYear);

        // Upper bound for the start picker: now with the year moved ten ahead, month and day
        // unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, maxYear);
        startTimePickerView = new TimePickerView.Builder(this,(date,view)->{
            SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
            String nowText = minuteFormat.format(System.currentTimeMillis());
            String pickedText = minuteFormat.format(date);
            // Both sides use the same fixed-width pattern, so string order equals time order down
            // to the minute; a pick of "... 09:05" when now is "... 09:05" compares as 0 and is
            // rejected, while "... 09:06" is accepted.
            if (nowText != null && pickedText != null && nowText.compareTo(pickedText) >= 0) {
                // 当前时间大于等于开始时间
                ToastUtil.showErrorToast("开始时间不能小于当前时间");
                return;
            }
            // Only a pick later than the current minute reaches here; a rejected pick leaves the
            // previous startTime and label unchanged.
            startTime= pickedText;
            tv_start_time.setText(pickedText);
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("选择开始时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.primary))
                .setCancelColor(getResources().getColor(R.color.primary))
                .setDate(Calendar.getInstance())
                .setRangDate(Calendar.getInstance(),calendar)
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false)
                .isDialog(false).build();

        // Separate Calendar with the same ten-year upper bound, used for the end picker.
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.YEAR, maxYear);
        endTimePickerView = new TimePickerView.Builder(this,(date,view)->{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = format.format(date);
            // Same string comparison as the start check; an end equal to the start minute is
            // rejected, and if no start has been picked yet (startTime null) any end is accepted.
            if (startTime != null && startTime.compareTo(dateString) >= 0) {
                // 开始时间大于等于结束时间
                ToastUtil.showErrorToast("结束时间不能小于开始时间");
                return;
            }
            endTime= dateString;
            tv_end_time.setText(dateString);
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("选择结束时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.primary))
                .setCancelColor(getResources().getColor(R.color.primary))
                .setDate(Calendar.getInstance())
                .setRangDate(Calendar.getInstance(),calendar2)
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false)
                .isDialog(false).build();

        // A non-focusable field does not take focus or open the keyboard on tap, so the tap
        // reaches onClick, which decides between fetching a code and editInviteCode.
        et_invite_code.setCursorVisible(false);
        et_invite_code.setFocusable(false);
    }

    @Override
    protected void processLogic() {
        // Scoped to this activity, so the callbacks survive as long as the activity's
        // ViewModelStore.
        ViewModelProvider vmProvider = new ViewModelProvider(this);
        permissionCallbackVM = vmProvider.get(PermissionCallbackVM.class);
        // Photo-pick callback: the library helper handles permissions and returns picked paths,
        // which go to setupCover for cropping.
        permissionCallbackVM.setSubCallback(PermissionCallbackCompatKt.pickPhotoPathLegacyCallback(this, (list) -> {
            setupCover(list);
            return null;
        }));
        // Storage-permission callback: once the helper reports the permission result it runs
        // onPickDoc to open the system document picker.
        permissionCallbackVM.setCallback(PermissionCallbackCompatKt.getStorageResultCallback(this, () -> {
            onPickDoc();
            return null;
        }));
    }

    @OnClick({R.id.edit_invitation_code,R.id.layout_start_date,R.id.sw_invitation_code,
            R.id.iv_cover,R.id.tv_end_time,R.id.tv_start_time,R.id.iv_del_phone1,R.id.iv_del_phone2,
            R.id.iv_add_phone,R.id.layout_pdf,R.id.btn_submit,R.id.layout_invitation_code})
    public void onClick(View view) {
        // Every id listed in @OnClick lands here; an id without a case is ignored.
        switch (view.getId()) {
            // Tapping the row relocks the code field and asks the server for a fresh code, but
            // only while the switch is on.
            case R.id.layout_invitation_code:
                et_invite_code.setCursorVisible(false);
                et_invite_code.setFocusable(false);
                if (sw_invitation_code.isChecked()) {
                    requestMessage();
                } else {
                    ToastUtil.showToast("请打开获取验证开关");
                }
                break;
            // 邀请码
            case R.id.edit_invitation_code:
                // An empty field fetches a code; a filled one unlocks the field for manual
                // editing.
                if (sw_invitation_code.isChecked()) {
                    if (TextUtils.isEmpty(et_invite_code.getText().toString())) {
                        requestMessage();
                    } else {
                        editInviteCode();
                    }
                } else {
                    ToastUtil.showToast("请打开获取验证开关");
                }
                break;
            case R.id.sw_invitation_code:
                // Turning the switch on clears any old code and fetches a new one; turning it off
                // only hides the field with INVISIBLE, so its text stays and doSubmit still reads
                // it.
                if (sw_invitation_code.isChecked()) {
                    et_invite_code.setVisibility(View.VISIBLE);
                    et_invite_code.setText("");
                    requestMessage();
                } else {
                    et_invite_code.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.iv_cover:
                // Invokes the photo callback registered in processLogic with the argument 1;
                // picked paths come back through setupCover.
                if (permissionCallbackVM.getSubCallback() != null) {
                    permissionCallbackVM.getSubCallback().invoke(1);
                }
                break;
            case R.id.layout_start_date:
                // Time pickers open only in create mode; in edit mode the prefilled times cannot
                // be changed here.
                if (roadshowInfo == null) {
                    timePickerView.show();
                }
                break;
            case R.id.tv_start_time:
                if (roadshowInfo == null) {
                    startTimePickerView.show();
                }
                break;
            case R.id.tv_end_time:
                if (roadshowInfo == null) {
                    endTimePickerView.show();
                }
                break;
            case R.id.iv_add_phone:
                // Reveals rows in order: the second number row first, then the third, after which
                // the add icon shows its disabled state.
                if (ll_del_phone1.getVisibility() == View.VISIBLE) {
                    ll_del_phone2.setVisibility(View.VISIBLE);
                    iv_add_phone.setImageDrawable(getResources().getDrawable(R.drawable.icon_canntadd_phone));
                } else {
                    ll_del_phone1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_del_phone1:
                // The removal itself happens in the dialog's confirm handler, which hides the row,
                // clears its text and restores the add icon.
                deleteDialog(ll_del_phone1,edit_contactNumber1);
                if (ll_del_phone1.getVisibility() == View.GONE || ll_del_phone2.getVisibility() == View.GONE){
                    iv_add_phone.setImageDrawable(getResources().getDrawable(R.drawable.icon_add_phone));
                }else {
                    iv_add_phone.setImageDrawable(getResources().getDrawable(R.drawable.icon_canntadd_phone));
                }
                break;
            case R.id.iv_del_phone2:
                deleteDialog(ll_del_phone2,edit_contactNumber2);
                if (ll_del_phone1.getVisibility() == View.GONE || ll_del_phone2.getVisibility() == View.GONE){
                    iv_add_phone.setImageDrawable(getResources().getDrawable(R.drawable.icon_add_phone));
                }else {
                    iv_add_phone.setImageDrawable(getResources().getDrawable(R.drawable.icon_canntadd_phone));
                }
                break;
            case R.id.layout_pdf:
                // Runs the storage-permission callback, which leads to onPickDoc.
                if (permissionCallbackVM.getCallback() != null) {
                    permissionCallbackVM.getCallback().invoke();
                }
                break;
            case R.id.btn_submit:
                doSubmit();
                break;
        }
    }

    private void setupCover(List<String> paths) {
        // Only the first picked path is used; a null or empty list does nothing.
        if (paths != null && paths.size() > 0) {
            String sourcePath = paths.get(0);
            // 裁剪后保存到文件中
            Uri sourceUri = Uri.fromFile(new PrivacyFile(sourcePath));
            // Output goes to a new UUID-named jpg in the crop cache directory, so crops never
            // overwrite each other.
            Uri destinationUri = Uri.fromFile(new PrivacyFile(DirectoryUtil.imageCutCacheDirectory + CommonUitl.getUUID() + ".jpg"));
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            // Crops at a 2:1 ratio, at most 1200 by 600 pixels; start(this) returns the result
            // through onActivityResult with UCrop.REQUEST_CROP.
            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(2, 1)
                    .withMaxResultSize(1200, 600)
                    .start(this);
        }
    }

    /**
     * 从本地文件管理器选取PDF文件
     */
    public void onPickDoc() {
        // ACTION_OPEN_DOCUMENT with the PDF MIME type and the openable category lists only PDFs
        // that can be opened as a stream.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The contract turns the result into the picked Uri, or null when the user backs out, so
        // the second lambda receives either a Uri or null.
        Activity_RequestResultKt.startActivityForResult(this, Activity_RequestResultKt.generateActivityResultContract(this,intent,(resultCode, data)-> {
            if (resultCode == RESULT_OK){
                return  data.getData();
            }else {
                return null;
            }
        }),uri->{
            // The progress dialog opened here stays up until uploadFile's callbacks or the
            // null-cursor branch dismiss it.
            if (uri != null){
                // 显示进度框
                progressDialog.show();
                // 根据Uri获取文件名
                try (Cursor cursor = PrivacyProxyResolver.Proxy.query(getBaseContext().getContentResolver(), uri, null, null, null, null)) {
                    if (cursor == null) {
                        progressDialog.dismiss();
                        return null;
                    }
                    // Moves to the first row before reading; the count check then picks between
                    // the provider's display name and the file name from the Uri path.
                    cursor.moveToFirst();
                    if (cursor.getCount() > 0) {
                        // 取出文件名所在列
                        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        // 取出文件名
                        lastPdfName = cursor.getString(nameIndex);
                    } else {
                        lastPdfName = new PrivacyFile(uri.getPath()).getName();
                    }
                    // 拷贝pdf到应用目录下
                    String pdfPath = FileUtils.INSTANCE.copyFile(this, uri, "pdf", lastPdfName);
                    // 上传pdf
                    uploadFile(pdfPath);
                }
            }
            return null;
        });
    }

    /**
     * Asks for confirmation before removing a phone row; cancel and checkbox clicks do nothing.
     */
    private void deleteDialog(LinearLayout ll, EditText et) {
        final CustomDialog dialog = new CustomDialog(this);
            dialog.setTitle("移除");
            dialog.setText("确定要移除所选的内容吗？");
            dialog.setCancleText("取消");
            dialog.setOkText("确认");
            dialog.setCallback(new CustomDialog.CustomDialogCallBack() {
                @Override
                public void clickOkButton(String text) {
                    // GONE frees the row's space and the cleared text means doSubmit sends an
                    // empty string in that slot.
                    ll.setVisibility(View.GONE);
                    et.setText("");
                    iv_add_phone.setImageDrawable(getResources().getDrawable(R.drawable.icon_add_phone));
                }

                @Override
                public void clickCancelButton() {

                }

                @Override
                public void clickCheckBox(boolean ischeck) {

                }
            });
        dialog.show();
    }

    /**
     * Undoes the lock set in initPickerView and onClick: makes the field focusable again, focuses
     * it and puts the cursor after the last character.
     */
    private void editInviteCode() {
        et_invite_code.setFocusableInTouchMode(true);
        et_invite_code.setCursorVisible(true);
        et_invite_code.setFocusable(true);
        et_invite_code.requestFocus();
        et_invite_code.setSelection(et_invite_code.getText().length());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is uploaded; a crop error is logged, and a plain cancel matches
        // neither branch and is ignored.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            String imgPath = UCrop.getOutput(data).getPath();
            // 上传图片到我们的服务器
            uploadImageFile(imgPath);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            LogUtils.error(UCrop.getError(data));
        }
    }

    /**
     * Sends the cropped file as the multipart part "file" with type=cover; on success coverUrl is
     * set, which doSubmit requires before it sends anything.
     */
    private void uploadImageFile(final String filePath) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "cover");
        OkHttpManager.getInstance().<PublishLuyanUploadMessage.ServerMsg>postUploadSingleImage(PublishLuyanUploadMessage.INSTANCE.getUri(), new BaseCallBack<PublishLuyanUploadMessage.ServerMsg>() {
            @Override
            protected void OnRequestBefore(Request request) {

            }

            @Override
            protected void onFailure(Call call, IOException e) {
                // Skips UI work once the activity is finishing; the callbacks are not on the UI
                // thread, which is why each one posts through runOnUiThread.
                if (isFinishing()) return;
                runOnUiThread(() -> ToastUtil.showErrorToast("网络异常"));
            }

            @Override
            protected void onSuccess(Call call, Response response, PublishLuyanUploadMessage.ServerMsg serverMsg) {
                if (isFinishing()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (serverMsg.getErrCode() == ErrCodeDefine.ERR_Success.errcode) {
                            progressDialog.dismiss();
                            ToastUtil.showSuccessToast("上传成功");
                            if (serverMsg.getData() != null) {
                                // coverUrl is only updated when data is present; with success but
                                // no data the old value, if any, is kept.
                                coverUrl = serverMsg.getData().getUrl();
                            }
                            // 上传成功，显示图片
                            Glide.with(PublishLuyanAct.this).load(new PrivacyFile(filePath)).into(iv_cover);
                        } else {
                            Log.e(getClass().getSimpleName(), "upload failed");
                        }
                    }
                });
            }

            @Override
            protected void onResponse(Response response) {

            }

            @Override
            protected void inProgress(int progress, long total, int id) {

            }

            @Override
            protected void onError(Call call, int errorCode, Exception e) {

            }
        }, new PrivacyFile(filePath), "file", params);
    }

    /**
     * Asks the server to generate an invite code from an empty request body; the result replaces
     * whatever is in the code field.
     */
    private void requestMessage() {
        GetInvitationCode.ReqMsg reqMsg = new GetInvitationCode.ReqMsg();
        OkHttpManager.getInstance().<GetInvitationCode.ServerMsg>postJsonRequest("/Show/GenInviteCode", new LoadCallBack<GetInvitationCode.ServerMsg>() {
            @Override
            protected void onSuccess(Call call, Response response, GetInvitationCode.ServerMsg serverMsg) {
                runOnUiThread(() -> {
                    if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                        // The edit icon is shown at the right only when a code came back;
                        // setBounds is needed because setCompoundDrawables draws the drawable at
                        // its own bounds.
                        et_invite_code.setText(serverMsg.data.inviteCode);
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_invite_edit);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        if (TextUtils.isEmpty(serverMsg.data.inviteCode)) {
                            et_invite_code.setCompoundDrawables(null, null, null, null);
                        } else {
                            et_invite_code.setCompoundDrawables(null, null, drawable, null);
                        }
                    } else {
                        ToastUtil.showErrorToast(serverMsg.errMsg);
                    }
                });

            }

            @Override
            protected void onError(Call call, int errorCode, Exception e) {
                runOnUiThread(() -> {
                    ToastUtil.showErrorToast("网络异常，请求失败");
                });
            }

            @Override
            protected void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    ToastUtil.showErrorToast("网络异常，请求失败");
                });
            }
        }, JSON.toJSONString(reqMsg));
    }

    /**
     * Copies every view's text into fields, validates title, start time, end time and cover in
     * that order (the first failure toasts and returns), then sends either the edit or the create
     * request.
     */
    private void doSubmit() {
        ArrayList<String> list = new ArrayList<>();
        String title = edit_title.getText().toString();
        String mainInterpreterTitle = edit_zhujiang.getText().toString();
        String description = edit_desc.getText().toString();
        String schedule = edit_yicheng.getText().toString();
        address = edit_address.getText().toString();
        contactNumber = edit_contactNumber.getText().toString();
        contactNumber1 = edit_contactNumber1.getText().toString();
        contactNumber2 = edit_contactNumber2.getText().toString();
        inviteCode = et_invite_code.getText().toString();
        startDate = tv_start_date.getText().toString();
        startTime = tv_start_time.getText().toString();
        endTime = tv_end_time.getText().toString();
        docName = tv_pdf.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showErrorToast("请输入路演标题");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showErrorToast("请选择直播开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showErrorToast("请选择直播结束时间");
            return;
        }
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtil.showErrorToast("请上传直播封面");
            return;
        }
        //设置默认参数
        if (pdfUrl == null) {
            pdfUrl = "";
        }
        if (address == null) {
            address = "";
        }
        if (contactNumber == null) {
            contactNumber = "";
        }
        // The contact list always gets three entries in row order, with empty strings for blank or
        // removed rows.
        list.add(contactNumber);
        if (contactNumber1 == null) {
            contactNumber1 = "";
        }
        list.add(contactNumber1);
        if (contactNumber2 == null) {
            contactNumber2 = "";
        }
        list.add(contactNumber2);
        if (inviteCode == null) {
            inviteCode = "";
        }

        // Edit path: sends the changed text, cover, document, contacts, code and signup state by
        // PUT to the alter endpoint with the existing rid; no open or close time is included.
        if (rid != 0) {
            PutMeetAlterMessage.ReqMsg reqMsg = new PutMeetAlterMessage.ReqMsg();
            reqMsg.setTitle(title);
            reqMsg.setMainInterpreterTitle(mainInterpreterTitle);
            reqMsg.setIntro(description);
            reqMsg.setAgenda(schedule);
            reqMsg.setCoverUrl(coverUrl);
            reqMsg.setDocUrl(pdfUrl);
            reqMsg.setDocName(docName);
            reqMsg.setAddress(address);
            reqMsg.setContactList(list);
            reqMsg.setInviteCode(inviteCode);
            reqMsg.setHui(0);
            reqMsg.setRid(rid);
            reqMsg.setOpenApply(sw_signup.isChecked());

            // 显示进度框
            progressDialog.show();
            OkHttpManager.getInstance().<PutMeetAlterMessage.ServerMsg>postJsonRequest(PutMeetAlterMessage.Companion.getUri(), new LoadCallBack<PutMeetAlterMessage.ServerMsg>() {
                @Override
                protected void onSuccess(Call call, Response response, PutMeetAlterMessage.ServerMsg serverMsg) {
                    runOnUiThread(() -> {
                        progressDialog.dismiss();
                        if (serverMsg.getErrCode() != ErrCodeDefine.ERR_Success.errcode) {
                            ToastUtil.showErrorToast("网络异常，修改直播预告失败");
                        } else {
                            ToastUtil.showSuccessToast("修改直播预告成功");
                            // On success the screen closes; any error code keeps it open with the
                            // form intact for another try.
                            finish();
                        }
                    });
                }

                @Override
                protected void onError(Call call, int errorCode, Exception e) {
                    runOnUiThread(() -> {
                        progressDialog.dismiss();
                        ToastUtil.showErrorToast("网络异常，修改直播预告失败");
                    });
                }

                @Override
                protected void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> {
                        progressDialog.dismiss();
                        ToastUtil.showErrorToast("网络异常，修改直播预告失败");
                    });
                }
            }, JSON.toJSONString(reqMsg), OkHttpManager.HttpMethodType.PUT);
        } else {
            // Create path: posts a new show with an empty speaker intro and the signup switch
            // state.
            PostRoadshowMessage.ReqMsg reqMsg = new PostRoadshowMessage.ReqMsg();
            reqMsg.title = title;
            reqMsg.mainInterpreterTitle = mainInterpreterTitle;
            reqMsg.mainInterpreterIntro = "";
            reqMsg.intro = description;
            reqMsg.agenda = schedule;
            reqMsg.coverUrl = coverUrl;
            reqMsg.docUrl = pdfUrl;
            reqMsg.docName = docName;
            reqMsg.address = address;
            reqMsg.contactList = list;
            reqMsg.inviteCode = inviteCode;
            reqMsg.isHui = 0;
            reqMsg.isOpenApply = sw_signup.isChecked();

            // Times are parsed from the TextViews' "yyyy-MM-dd HH:mm" text into epoch milliseconds
            // in the device's time zone; text of another shape throws, which is logged, and the
            // two times then stay as the request object sets them.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String openTimeText = startTime;
            String closeTimeText = endTime;
            try {
                Date openDate = sdf.parse(openTimeText);
                Date closeDate = sdf.parse(closeTimeText);
                reqMsg.openTime = openDate.getTime();
                reqMsg.closeTime = closeDate.getTime();
            } catch (ParseException pe) {
                LogUtils.error(pe);
            }
            // 显示进度框
            progressDialog.show();
            // Same dismiss-then-toast handling as the edit path; success closes the screen.
            OkHttpManager.getInstance().<PostRoadshowMessage.ServerMsg>postJsonRequest("/Show/v2/PostRoadshow", new LoadCallBack<PostRoadshowMessage.ServerMsg>() {
                @Override
                protected void onSuccess(Call call, Response response, PostRoadshowMessage.ServerMsg serverMsg) {
                    runOnUiThread(() -> {
                        progressDialog.dismiss();
                        if (serverMsg.errCode != ErrCodeDefine.ERR_Success.errcode) {
                            ToastUtil.showErrorToast("网络异常，发布直播预告失败");
                        } else {
                            ToastUtil.showSuccessToast("发布直播预告成功");
                            finish();
                        }
                    });
                }

                @Override
                protected void onError(Call call, int errorCode, Exception e) {
                    runOnUiThread(() -> {
                        progressDialog.dismiss();
                        ToastUtil.showErrorToast("网络异常，发布直播预告失败");
                    });
                }

                @Override
                protected void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> {
                        progressDialog.dismiss();
                        ToastUtil.showErrorToast("网络异常，发布直播预告失败");
                    });
                }
            }, JSON.toJSONString(reqMsg));
        }
    }
    /**
     * Two-step PDF upload: first fetch an upload token and URL prefix from the server, then upload
     * the local file under a new UUID key.
     */
    private void uploadFile(String filePath) {
        GetQiniuPictureTokenMessage.ReqMsg reqMsg = new GetQiniuPictureTokenMessage.ReqMsg();
        // 请求获取七牛token
        OkHttpManager.getInstance().<GetQiniuPictureTokenMessage.ServerMsg>postJsonRequest("/Pub/GetQiniuPictureToken", new LoadCallBack<GetQiniuPictureTokenMessage.ServerMsg>() {
            @Override
            protected void onSuccess(Call call, Response response, GetQiniuPictureTokenMessage.ServerMsg rspMsg) {
                runOnUiThread(() -> {
                    if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                        // 获取成功后执行上传
                        String key = CommonUitl.getUUID() + ".pdf";
                        ImageUploadManager.getInst().uploadImage(filePath, rspMsg.data.token, key, new ImageUploadCallBack() {
                            @Override
                            public void onSuccess(String key, String url) {
                                progressDialog.dismiss();
                                ToastUtil.showSuccessToast("上传成功");
                                String httpPdfUrl = rspMsg.data.urlPrefix + "/" + key;
                                // The label and pdfUrl change only on success, so a failed upload
                                // leaves the previous document in place.
                                tv_pdf.setText(lastPdfName);
                                pdfUrl = httpPdfUrl;
                            }

                            @Override
                            public void onProgress(String key, int percent) {

                            }

                            @Override
                            public void onFailed(String key) {
                                progressDialog.dismiss();
                                ToastUtil.showErrorToast("网络异常，上传失败");
                            }

                            @Override
                            public void onTimeOut(String key) {
                                progressDialog.dismiss();
                                ToastUtil.showErrorToast("网络异常，上传失败");
                            }
                        });
                    } else {
                        // A non-success code ends the flow here: the dialog opened in onPickDoc is
                        // dismissed and the server message is shown.
                        progressDialog.dismiss();
                        ToastUtil.showErrorToast(rspMsg.errMsg);
                    }
                });
            }

            @Override
            protected void onError(Call call, int errorCode, Exception e) {
                // Token request failures end the flow the same way, dismissing the dialog and
                // leaving pdfUrl unchanged.
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    ToastUtil.showErrorToast("网络异常，获取上传token失败");
                });
            }

            @Override
            protected void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    ToastUtil.showErrorToast("网络异常，获取上传token失败");
                });
            }

        }, JSON.toJSONString(reqMsg));
    }
}

/*
 * Shows a configurable confirm dialog. The setters only store the title, message, button labels,
 * checkbox label, prefilled input and mode flags. onCreate runs when the dialog is first shown and
 * reads those values to decide which parts of the ct_dialog layout become visible, so setters
 * called after that point do not change what is displayed. Button and checkbox-label clicks go
 * through onClick to the optional CustomDialogCallBack. onWindowFocusChanged caps the message
 * area's height once the text is laid out. In edit mode, the OK button rejects blank input and
 * shows an inline error instead of closing.
 */
package com.callenia.luyan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callenia.android.guruuicomponent.utils.DisplayUtil;
import com.callenia.luyan.R;

public class CustomDialog extends Dialog implements View.OnClickListener {

    private TextView tv_title;
    private View title_line;
    private TextView tv_text;
    private ScrollView tv_text_layout;
    private LinearLayout check_layout;
    private CheckBox checkbox;
    private TextView check_text;
    private Button btn_ok,btn_cancle;
    private String etContent;

    private String title, text, ok, cancle,checktext;
    /**
     * Holds a colour resource id for the OK button text, resolved through Context.getColor. 0
     * means the layout's own colour is kept.
     */
    private int textColor = 0;
    private CustomDialogCallBack callback;
    /**
     * Copied into setCanceledOnTouchOutside during onCreate. It defaults to false, so touching
     * outside does not dismiss the dialog unless this is enabled.
     */
    boolean cancelTouchOutSize;
    private LinearLayout layout_btn;
    /**
     * When false, onCreate hides the character counter and limits the input to 40 characters.
     */
    private boolean isTag;

    //是否编辑项目
    private boolean isEdit;

    private EditText et_content;

    private TextView tv_noString;

    private TextView tv_number,tv_count;
    private LinearLayout ll_et_content;

    private View divideLine;
    private Context context;

    public CustomDialog(Context context) {
        super(context);
        this.context=context;
    }

    public void isTag(boolean isTag){
        this.isTag=isTag;
    }

    public void isEdit(boolean isEdit){
        this.isEdit=isEdit;
    }

    public void setOkText(String ok){
        this.ok=ok;
    }

    /**
     * Overloads Dialog.setTitle for String arguments and only stores the text. The title is shown
     * in tv_title, because onCreate removes the window title bar.
     */
    public void setTitle(String title){
        this.title=title;
    }

    public void setEtContent(String etContent){
        this.etContent=etContent;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setBtnOKTextColor(int textColor){
        this.textColor=textColor;
    }

    public void setCancleText(String cancle){
        this.cancle=cancle;
    }

    public void setChecktext(String checktext){
        this.checktext=checktext;
    }

    public void setCallback(CustomDialogCallBack callback){
        this.callback=callback;
    }

    public void setDismissTouchOutSide(boolean cancelTouchOutSize){
        this.cancelTouchOutSize=cancelTouchOutSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A BitmapDrawable with no bitmap draws nothing, so only the layout's own background shows
        // behind the content.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        ViewGroup mView = (ViewGroup) getLayoutInflater().inflate(R.layout.ct_dialog, null);
        // The width is fixed at 262.5dp converted by DisplayUtil.dip2px, and the height fills the
        // parent.
        setContentView(mView, new ViewGroup.LayoutParams((int) DisplayUtil.INSTANCE.dip2px(262.5f), ViewGroup.LayoutParams.MATCH_PARENT));
        setCanceledOnTouchOutside(cancelTouchOutSize);
        //取得对话框中组件引用
        tv_title = (TextView) mView.findViewById(R.id.tv_title);
        title_line = mView.findViewById(R.id.line);
        tv_text = (TextView) mView.findViewById(R.id.tv_text);
        tv_text_layout = (ScrollView) mView.findViewById(R.id.tv_text_layout);
        check_layout = (LinearLayout) mView.findViewById(R.id.check_layout);
        checkbox = (CheckBox) mView.findViewById(R.id.checkbox);
        check_text = (TextView) mView.findViewById(R.id.check_text);
        btn_ok = (Button) mView.findViewById(R.id.btn_ok);
        btn_cancle = (Button) mView.findViewById(R.id.btn_cancle);
        ll_et_content = (LinearLayout) mView.findViewById(R.id.ll_et_content);
        tv_number = (TextView) mView.findViewById(R.id.tv_number);
        tv_count = (TextView) mView.findViewById(R.id.tv_count);
        et_content = (EditText) mView.findViewById(R.id.et_content);
        tv_noString = (TextView) mView.findViewById(R.id.tv_noString);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text hides the empty-input error that onClick can show.
                if (!TextUtils.isEmpty(s)) {
                    tv_noString.setVisibility(View.GONE);
                }
                // The counter updates only while the text is 18 characters or fewer. Beyond that
                // it keeps its last value; for example, typing past the limit one character at a
                // time leaves it showing 18.
                if (s.toString().length() <= 18) {
                    tv_number.setText("" + s.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //设置窗口监听
        btn_ok.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
        check_text.setOnClickListener(this);

        divideLine = (View) mView.findViewById(R.id.divideLine);
        layout_btn = (LinearLayout) mView.findViewById(R.id.layout_btn);
        if (textColor != 0) {
            btn_ok.setTextColor(getContext().getColor(textColor));
        }

        // Prefilling runs the watcher above, so the counter already matches the prefilled length
        // when the dialog appears.
        if (!TextUtils.isEmpty(etContent)){
            et_content.setText(etContent);
        }

        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(checktext)) {
            check_layout.setVisibility(View.VISIBLE);
            checkbox.setVisibility(View.VISIBLE);
            check_text.setVisibility(View.VISIBLE);
            check_text.setText(checktext);
        }
        if (!TextUtils.isEmpty(text)) {
            tv_text_layout.setVisibility(View.VISIBLE);
            tv_text.setVisibility(View.VISIBLE);
            tv_text.setText(text);
        }
        // With neither label set, the button row is hidden and the method returns here. That
        // return also skips the edit-mode and tag-mode setup below.
        if (TextUtils.isEmpty(ok) && TextUtils.isEmpty(cancle)) {
            layout_btn.setVisibility(View.GONE);
            return;
        } else {
            // The divider between the buttons appears only when both buttons are shown.
            if (!TextUtils.isEmpty(ok) && !TextUtils.isEmpty(cancle)) {
                divideLine.setVisibility(View.VISIBLE);
            } else {
                divideLine.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(ok)) {
            btn_ok.setVisibility(View.VISIBLE);
            btn_ok.setText(ok);
        }
        if (!TextUtils.isEmpty(cancle)) {
            btn_cancle.setVisibility(View.VISIBLE);
            btn_cancle.setText(cancle);
        }

        // Edit mode hides the scrolling message area and shows the input row.
        if (isEdit) {
            tv_text_layout.setVisibility(View.GONE);
            tv_text.setVisibility(View.VISIBLE);
            ll_et_content.setVisibility(View.VISIBLE);
        }
        if (!isTag){
            tv_count.setVisibility(View.GONE);
            tv_number.setVisibility(View.GONE);
            // Non-tag input is capped at 40 characters by a LengthFilter. In tag mode no filter is
            // set here; only the 18-character counter display applies.
            et_content.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(40) {

                    }});
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The line count is known only after layout. A message longer than 12 lines gets an area
        // exactly 12 lines tall, and the rest scrolls; for example, a 40px line height gives
        // 480px.
        if (!TextUtils.isEmpty(text) && tv_text.getLineCount() > 12) {
            ViewGroup.LayoutParams layoutParams = tv_text_layout
                    .getLayoutParams();
            layoutParams.height = tv_text.getLineHeight() * 12;
            tv_text_layout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Without a callback, OK does nothing at all, not even dismissing the dialog.
                if (callback != null) {
                    String task_content = et_content.getText().toString();
                    // In edit mode, whitespace-only input counts as empty, so the dialog stays
                    // open and shows the error.
                    if (isEdit && task_content.trim().isEmpty()){
                        tv_noString.setVisibility(View.VISIBLE);
                        tv_noString.setText("标签不能为空,请输入标签名");
                        return ;
                    }
                    tv_noString.setVisibility(View.GONE);
                    callback.clickOkButton(task_content);
                    dismiss();
                }
                break;
            case R.id.btn_cancle:
                // Cancel dismisses before notifying the callback, whereas OK notifies first and
                // then dismisses.
                dismiss();
                if (callback != null) {
                    callback.clickCancelButton();
                }
                break;
            case R.id.check_text:
                // Tapping the label toggles the checkbox and reports the new state; for example,
                // an unchecked box is reported as true.
                boolean ischeck = checkbox.isChecked();
                checkbox.setChecked(!ischeck);
                if(callback!=null){
                    callback.clickCheckBox(!ischeck);
                }
                break;
            default:
                break;
        }
    }

    /**
     * clickOkButton receives the input field's text even when the input row is hidden.
     */
    public interface CustomDialogCallBack {
        void clickOkButton(String content);

        void clickCancelButton();

        void clickCheckBox(boolean isCheck);
    }

}

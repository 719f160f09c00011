/*
 * Builds a dialog that inflates a question-entry layout, wires its close button to dismiss, and
 * lets the caller read the typed text and attach a submit listener. The constructor runs init
 * before returning, so the edit field, title view and layout are ready for setTitle, getEditText
 * and setSendClickListener as soon as the object exists. A text watcher caps the entry at 128
 * characters, trimming longer input and showing a toast.
 */
package com.callenia.luyan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.callenia.luyan.R;

public class WenDaCustomDialog extends Dialog{

    private Context mContext;

    private WenDaCustomDialog dialog;

    public EditText mEditText;

    private TextView tv_title;

    private View layout;

    public WenDaCustomDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public WenDaCustomDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        init();
    }

    /**
     * Returns the current entry, which is at most 128 characters once the watcher has run.
     */
    public String getEditText() {
        return mEditText.getText().toString();
    }

    /**
     * After each edit, text longer than 128 characters is cut to its first 128 and the cursor
     * moved to the end; pasting to reach 130 characters drops the last 2. Calling setText inside
     * afterTextChanged fires the watcher again, but the trimmed text fails the length check, so
     * the recursion stops after one round.
     */
    private TextWatcher mWenDaTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if(s.toString().length()>128){
                Toast.makeText(mContext,"不能超过128个数字",Toast.LENGTH_LONG).show();
                String temp = s.toString().substring(0,128);
                mEditText.setText(temp);
                mEditText.setSelection(temp.length());
            }
        }
    };

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_qa_layout, null);
        mEditText = (EditText)layout.findViewById(R.id.edit_content);
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        mEditText.addTextChangedListener(mWenDaTextWatcher);
        tv_title = (TextView) layout.findViewById(R.id.tv_title);
        layout.findViewById(R.id.dialog_title_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(layout);
        setCancelable(true);
        // The back key still cancels through setCancelable, but a touch outside the dialog does
        // not.
        setCanceledOnTouchOutside(false);
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) for String arguments and writes into the
     * layout's own title view rather than the window title.
     */
    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * Each call replaces any earlier listener on the submit view.
     */
    public void setSendClickListener(View.OnClickListener listener) {
        layout.findViewById(R.id.layout_submit).setOnClickListener(listener);
    }

}

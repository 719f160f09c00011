/*
 * Builds and at once shows a non-cancelable update prompt with a title, an HTML message, a version
 * label, cancel and confirm buttons and a close icon, and can switch it to a download-progress
 * view. Only the (isUpdate, activity) constructor sets up progress tracking: it registers a
 * DownLoadReceiver for the "UpdateReceiver" action and subscribes this object to the default
 * EventBus. Each broadcast becomes an UpdateStatus posted on the bus, and onEventSubcrise moves
 * the progress bar, closing the dialog and stopping the update service once finish is reported.
 * dismiss undoes both registrations before closing.
 */
package com.callenia.luyan.main.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenia.luyan.R;
import com.callenia.luyan.config.UpdateManager;
import com.callenia.luyan.main.model.UpdateStatus;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateDialogHelper {

    Dialog dialog;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.dialog_btn_cancel)
    Button dialogBtnCancel;
    @BindView(R.id.dialog_btn_ok)
    Button dialogBtnOk;
    View.OnClickListener cancelListener;
    View.OnClickListener okListener;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.update_message)
    TextView updateMessage;
    @BindView(R.id.version_num_tv)
    TextView versionNumTv;
    /**
     * Set only by show() and cleared by dismiss(), so it stays false after construction even
     * though init has already shown the dialog.
     */
    boolean showing = false;
    /**
     * When true the cancel button does nothing.
     */
    boolean justAlarm = false;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.tv_meg)
    TextView textView;
    /**
     * When true a confirm tap runs okListener without dismissing the dialog.
     */
    private boolean isUpdate;
    /**
     * Set only by the isUpdate constructor, like receiver; dismiss reads activity only when
     * receiver is non-null.
     */
    private Activity activity;
    private DownLoadReceiver receiver;

    public UpdateDialogHelper(Activity activity) {
        init(activity, false);
    }

    public UpdateDialogHelper(Activity activity, boolean justAlarm) {
        init(activity, justAlarm);
    }

    public UpdateDialogHelper(boolean isUpdate, Activity activity) {

        this.activity = activity;
        this.isUpdate = isUpdate;
        init(activity, false);

        receiver = new DownLoadReceiver();
        initReceiver(activity);
        EventBus.getDefault().register(this);
    }

    private void initReceiver(Activity activity) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("UpdateReceiver");
        activity.registerReceiver(receiver, filter);
    }

    private void init(Activity activity, boolean justAlarm) {

        this.justAlarm = justAlarm;
        View updateDialog = LayoutInflater.from(activity).inflate(R.layout.layout_update_dialog, null);
        ButterKnife.bind(this, updateDialog);
        imgClose.setVisibility(View.VISIBLE);


        dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        // Shown before the content view is set, so the AlertDialog's own layout does not replace
        // it.
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.backgroud);
        dialog.getWindow().setContentView(updateDialog);

    }

    /**
     * Cancel dismisses and then calls cancelListener unless justAlarm; ok dismisses unless
     * isUpdate and calls okListener either way; the close icon only dismisses.
     */
    @OnClick({R.id.img_close, R.id.dialog_btn_cancel, R.id.dialog_btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.dialog_btn_cancel:
                if (!justAlarm) {
                    dismiss();
                    if (cancelListener != null) cancelListener.onClick(view);
                }
                break;

            case R.id.dialog_btn_ok:
                if (!isUpdate)
                    dismiss();
                if (okListener != null) okListener.onClick(view);
                break;
            case R.id.img_close:

                dismiss();

        }
    }

    public UpdateDialogHelper setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public UpdateDialogHelper setMessage(String message) {

        // Null or empty becomes "" before HTML parsing; a message like "<b>Fixes</b>" is shown in
        // bold.
        if (TextUtils.isEmpty(message)) {
            message = "";
        }

        updateMessage.setText(Html.fromHtml(message));
        return this;
    }

    public UpdateDialogHelper setNegativeButton(String btnTitle, View.OnClickListener listener) {
        dialogBtnCancel.setText(btnTitle);
        cancelListener = listener;
        return this;
    }

    public UpdateDialogHelper setPositiveButton(String btnTitle, View.OnClickListener listener) {
        dialogBtnOk.setText(btnTitle);
        okListener = listener;
        return this;
    }

    public UpdateDialogHelper setBottomCloseListener(View.OnClickListener listener) {
        // Replaces the listener the binder set on the icon, so afterwards a close tap runs only
        // this listener and no longer dismisses through onClick.
        imgClose.setOnClickListener(listener);
        return this;
    }

    public UpdateDialogHelper setVersionNum(String verNum) {
        // A value of "2.1" is shown as "V2.1".
        versionNumTv.setText("V" + verNum);
        return this;
    }

    public UpdateDialogHelper setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Hides the message block and confirm button and shows a zeroed progress bar and tv_meg; false
     * changes nothing, and refresh restores the earlier view.
     */
    public void showDownloading(boolean downloading) {

        if (downloading) {
            llDialog.setVisibility(View.INVISIBLE);
            dialogBtnOk.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
            textView.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        dialog.show();
        showing = true;
    }

    public void dismiss() {
        showing = false;
        // Guarded because instances from the other two constructors never register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (receiver != null) {
            Intent intent = new Intent();
            intent.setAction("UpdateReceiver");
            // The receiver is unregistered only when the package manager lists at least one
            // receiver for the "UpdateReceiver" action.
            List<ResolveInfo> receiveList = activity.getPackageManager().queryBroadcastReceivers(intent, 0);
            if (receiveList != null && !receiveList.isEmpty()) {
                activity.unregisterReceiver(receiver);
            }
        }
        dialog.dismiss();
    }


    public boolean isShowing() {
        return showing;
    }


    /**
     * Returns to the pre-download layout: message block and confirm button visible, progress bar
     * hidden and reset to 0.
     */
    public void refresh() {
        llDialog.setVisibility(View.VISIBLE);
        dialogBtnOk.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.setProgress(0);
    }


    /**
     * ThreadMode.MAIN delivers each UpdateStatus on the main thread, where views may be changed.
     * When isFinish is true, dismiss removes this subscriber and the receiver before the update
     * service is stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSubcrise(UpdateStatus updateStatus) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(updateStatus.getProgress());
        dialogBtnOk.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.GONE);

        boolean finish = updateStatus.isFinish();
        if (finish) {
            Log.i("downloadReceiver", "onEventSubcrise: " + finish);
            dismiss();
            UpdateManager.getInstance().stopService();
        }
    }


    /**
     * Inner receiver registered in initReceiver; it only turns the broadcast into an event,
     * leaving every view change to the EventBus subscriber.
     */
    public class DownLoadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            UpdateStatus updateStatus = new UpdateStatus();
            // Bundle getters yield 0 and false when the "progress" or "isFinish" extra is absent.
            updateStatus.setProgress(intent.getExtras().getInt("progress"));
            updateStatus.setFinish(intent.getExtras().getBoolean("isFinish"));
            EventBus.getDefault().post(updateStatus);
            Log.i("downloadReceiver", "onReceive: " + intent.getExtras().getInt("progress"));
            Log.i("downloadReceiver", "onReceive: " + intent.getExtras().getBoolean("isFinish"));


        }
    }

}

/*
 * Attaches an UpdateDialogHelper to its inflated update layout and detaches it again. The
 * constructor must find every bound id in the source view, writing three clickable and six display
 * views into the helper's fields; unbind clears them all, removes the click listeners and may run
 * only once.
 */
package com.callenia.luyan.main.helper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.luyan.R;

/**
 * ButterKnife binder for UpdateDialogHelper. img_close, dialog_btn_cancel and dialog_btn_ok get
 * click handlers, and all route to onClick, which tells them apart by view id.
 */
public class UpdateDialogHelper_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released, so a second unbind throws.
   */
  private UpdateDialogHelper target;

  /**
   * The clickable views are held here as well as in the helper so unbind can remove their
   * listeners after nulling the helper's fields.
   */
  private View imgCloseView;

  private View dialogBtnCancelView;

  private View dialogBtnOkView;

  public UpdateDialogHelper_ViewBinding(final UpdateDialogHelper target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout that
    // drops img_close fails at bind time.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing wrapper lets a quick double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn_cancel, "field 'dialogBtnCancel' and method 'onClick'");
    target.dialogBtnCancel = Utils.castView(view, R.id.dialog_btn_cancel, "field 'dialogBtnCancel'", Button.class);
    dialogBtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn_ok, "field 'dialogBtnOk' and method 'onClick'");
    target.dialogBtnOk = Utils.castView(view, R.id.dialog_btn_ok, "field 'dialogBtnOk'", Button.class);
    dialogBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Display-only views need no listener, so each is found and cast in one call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.updateMessage = Utils.findRequiredViewAsType(source, R.id.update_message, "field 'updateMessage'", TextView.class);
    target.versionNumTv = Utils.findRequiredViewAsType(source, R.id.version_num_tv, "field 'versionNumTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_meg, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateDialogHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.dialogBtnCancel = null;
    target.dialogBtnOk = null;
    target.titleTv = null;
    target.updateMessage = null;
    target.versionNumTv = null;
    target.progressBar = null;
    target.llDialog = null;
    target.textView = null;

    // Removing the listeners drops the anonymous listeners that hold the helper as target.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    dialogBtnCancelView.setOnClickListener(null);
    dialogBtnCancelView = null;
    dialogBtnOkView.setOnClickListener(null);
    dialogBtnOkView = null;
  }
}

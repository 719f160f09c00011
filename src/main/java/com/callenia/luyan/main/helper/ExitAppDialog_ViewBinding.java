/*
 * Connects an ExitAppDialog to its inflated layout. The constructor finds the title and positive
 * button, stores them in the dialog's fields and routes button clicks to OnClick; unbind reverses
 * this and may run only once.
 */
package com.callenia.luyan.main.helper;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.luyan.R;

public class ExitAppDialog_ViewBinding implements Unbinder {
  private ExitAppDialog target;

  private View dialogPositiveView;

  public ExitAppDialog_ViewBinding(final ExitAppDialog target, View source) {
    this.target = target;

    View view;
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", TextView.class);
    // The button is also kept in dialogPositiveView so unbind can remove its listener after the
    // target's field is cleared; a missing id makes this lookup throw with the given description.
    view = Utils.findRequiredView(source, R.id.dialogPositive, "field 'dialogPositive' and method 'OnClick'");
    target.dialogPositive = Utils.castView(view, R.id.dialogPositive, "field 'dialogPositive'", Button.class);
    dialogPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ExitAppDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogPositive = null;

    dialogPositiveView.setOnClickListener(null);
    dialogPositiveView = null;
  }
}

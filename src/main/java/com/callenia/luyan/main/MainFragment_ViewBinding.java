/*
 * Wires MainFragment to its layout. It finds the three tab views and assigns them to the
 * fragment's fields. It attaches debouncing click listeners that send all four tab ids, including
 * check_calendar, which has no field, to ClickBTN. unbind clears the fields and listeners once and
 * throws if called a second time.
 */
package com.callenia.luyan.main;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.luyan.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * The views are kept only so that unbind can detach their listeners.
   */
  private View homeView;
  private View mineView;
  private View subscribeView;
  private View calendarView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, using the description string
    // in its message.
    view = Utils.findRequiredView(source, R.id.check_home, "field 'checkHome' and method 'ClickBTN'");
    target.checkHome = Utils.castView(view, R.id.check_home, "field 'checkHome'", CheckedTextView.class);
    homeView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before ClickBTN is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ClickBTN(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_mine, "field 'checkMine' and method 'ClickBTN'");
    target.checkMine = Utils.castView(view, R.id.check_mine, "field 'checkMine'", CheckedTextView.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ClickBTN(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_subscribe, "field 'checkSubscribe' and method 'ClickBTN'");
    target.checkSubscribe = Utils.castView(view, R.id.check_subscribe, "field 'checkSubscribe'", CheckedTextView.class);
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ClickBTN(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_calendar, "method 'ClickBTN'");
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ClickBTN(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkHome = null;
    target.checkMine = null;
    target.checkSubscribe = null;

    homeView.setOnClickListener(null);
    homeView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
  }
}

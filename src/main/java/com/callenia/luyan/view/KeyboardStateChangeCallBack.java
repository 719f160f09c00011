/*
 * Callback pair that KeyboardListenerLinearLayout invokes when it judges the keyboard shown or
 * hidden.
 */
package com.callenia.luyan.view;

public interface  KeyboardStateChangeCallBack {
    public void onShow();
    public void onHide();
}

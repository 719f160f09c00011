/*
 * Callback with a single no-argument method, onConfirm, to implement.
 */
package com.callenia.luyan.dialog;

public interface OnConfirmOk {

    void onConfirm();
}

/*
 * Callback with a single no-argument method, onCancel, to implement.
 */
package com.callenia.luyan.dialog;

public interface OnConfirmCancel {
    void onCancel();
}

/*
 * Callback with a single no-argument method, onClose, to implement.
 */
package com.callenia.luyan.dialog;

public interface OnConfirmClose {
    void onClose();
}

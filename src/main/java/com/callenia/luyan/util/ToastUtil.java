/*
 * Wrappers that pass a message, as text or as an int, straight to MyToast.show; the success,
 * warning, error and plain variants all behave the same.
 */
package com.callenia.luyan.util;

import com.callenia.luyan.view.MyToast;

public class ToastUtil {
    public static void showSuccessToast(String str) {
        MyToast.show(str);
    }

    public static void showWarnToast(String str) {
        MyToast.show(str);
    }

    public static void showToast(String str) {
        MyToast.show(str);
    }


    public static void showErrorToast(String str){
        MyToast.show(str);
    }


    public static void showErrorToast(int text){
        MyToast.show(text);
    }
}

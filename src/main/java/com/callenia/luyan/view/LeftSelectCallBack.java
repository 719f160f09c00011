/*
 * Single-method callback that receives the int position of a selected item.
 */
package com.callenia.luyan.view;

public interface LeftSelectCallBack {
    void onItemSelect(int position);
}

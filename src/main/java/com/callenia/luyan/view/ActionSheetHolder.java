package com.callenia.luyan.view;

import android.view.View;
import android.widget.TextView;

/**
 * The views of one MyActionSheetAdapter row, kept in the row's tag: the row itself, whose
 * background follows the row's place in the sheet, and its text.
 */
class ActionSheetHolder {
    View layout;
    TextView tv_content;
}

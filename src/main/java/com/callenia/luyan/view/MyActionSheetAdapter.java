/*
 * ListView adapter for an action sheet, with one row per string in choices. Each row is inflated
 * from the given layout and shows its text in the view whose id is textId. getView recycles rows
 * through a holder kept as the view tag, and picks each row's background by position so the rows
 * read as one grouped block.
 */
package com.callenia.luyan.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenia.luyan.R;

class MyActionSheetAdapter extends BaseAdapter {
    Context context;
    String[] choices;
    int resId;
    int textId;
    boolean hasTop;

    public MyActionSheetAdapter(Context context, int layout, int titleRes, String[] choices, boolean hasTitle) {
        this.context = context;
        this.choices = choices;
        resId = layout;
        textId = titleRes;
        hasTop = hasTitle;
    }

    @Override
    public int getCount() {
        return choices.length;
    }

    @Override
    public Object getItem(int position) {
        return choices[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 初始化item view
        ActionSheetHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, resId, null);
            holder = new ActionSheetHolder();

            holder.layout = convertView;
            holder.tv_content = (TextView) convertView.findViewById(textId);
            // Keeping the holder in the tag lets recycled rows skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ActionSheetHolder) convertView.getTag();
        }

        // With three choices and hasTop false, rows 0, 1 and 2 get the top, middle and bottom
        // backgrounds. A single choice always gets the single background. With hasTop true, the
        // first row gets the middle background instead of the top one.
        if (choices.length == 1) {
            holder.layout.setBackgroundResource(R.drawable.actionsheet_single_selector);
        } else if (position == 0) {
            holder.layout.setBackgroundResource(hasTop ? R.drawable.actionsheet_middle_selector : R.drawable.actionsheet_top_selector);
        } else if (position > 0 && position < choices.length - 1) {
            holder.layout.setBackgroundResource(R.drawable.actionsheet_middle_selector);
        } else {
            holder.layout.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
        }

        holder.tv_content.setText(choices[position]);
        return convertView;
    }
}

package com.callenia.luyan.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's round avatar view: the circle-cropping image view of the served circleimageview
 * library, under the name the app's layouts and binding classes use.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

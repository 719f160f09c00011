/*
 * ImageView that always uses FIT_CENTER and shrinks the drawn image to a requested size by adding
 * padding. The three-argument constructor reads the view's own layout_width and layout_height,
 * then the custom imageWidth, imageHeight and imagePadding attributes. It turns these into
 * symmetric padding.
 */
package com.callenia.luyan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.callenia.luyan.R;

public class MyImageView extends ImageView {
    private static final ScaleType SCALE_TYPE = ScaleType.FIT_CENTER;
    private int imageWidth;
    private int imageHeight;

    private int defaultPadding = 0;

    /**
     * This constructor skips all attribute handling, leaving the default scale type and no added
     * padding.
     */
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        super.setScaleType(SCALE_TYPE);
        defaultPadding = context.getResources().getDimensionPixelSize(R.dimen.x9);

        // The indices 2 and 3 used below refer to positions in this array, which are layout_width
        // and layout_height.
        int[] attris = new int[] {android.R.attr.id, android.R.attr.background, android.R.attr.layout_width, android.R.attr.layout_height};
        TypedArray a = context.obtainStyledAttributes(attrs, attris);
        int localPadding = -1;
        int parentWidth = -1;
        int parentHeight = -1;

        // If reading a size fails, it stays -1, and the padding below falls back to
        // defaultPadding.
        try {
            parentWidth = a.getDimensionPixelSize(2, -1);
        } catch (Exception e) {}

        try {
            parentHeight = a.getDimensionPixelSize(3, -1);
        } catch (Exception e) {}

        a.recycle();
        a = context.obtainStyledAttributes(attrs, R.styleable.MyImageView, defStyle, 0);
        imageWidth = a.getDimensionPixelSize(R.styleable.MyImageView_imageWidth, 0);
        imageHeight = a.getDimensionPixelSize(R.styleable.MyImageView_imageHeight, 0);
        localPadding = a.getDimensionPixelSize(R.styleable.MyImageView_imagePadding, 0);
        a.recycle();
        int paddingLeft = 0;
        // For example, layout_height 100 px with imageHeight 60 px gives 20 px top and bottom.
        // Without imageHeight, vertical padding is 0.
        int paddingVertical = imageHeight <= 0 ? 0 : (parentHeight > 0 ? (parentHeight - imageHeight) / 2 : defaultPadding);
        // An explicit imagePadding wins over centring by imageWidth. Left and right padding are
        // always equal.
        if (localPadding > 0) {
            paddingLeft = localPadding;
        } else if (imageWidth > 0) {
            paddingLeft = parentWidth > 0 ? (parentWidth - imageWidth) / 2 : defaultPadding;
        }
        setPadding(paddingLeft, paddingVertical, paddingLeft, paddingVertical);
    }

}

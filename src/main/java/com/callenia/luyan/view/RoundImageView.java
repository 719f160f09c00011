/*
 * Rounds all four corners to 6 dp. The model is set after super, so it replaces any shape
 * appearance given in XML.
 */
package com.callenia.luyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * An image view with rounded corners (the banner's pictures), drawn by material's
 * ShapeableImageView.
 */
public class RoundImageView extends ShapeableImageView {

    private static final float CORNER_DP = 6f;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 6 dp to pixels, for example 18 px at density 3.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_DP,
                context.getResources().getDisplayMetrics());
        setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(radius).build());
    }
}

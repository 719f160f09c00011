/*
 * Glide bitmap transformation that redraws each loaded bitmap with rounded corners. The
 * constructors turn a dp radius into pixels once. transform hands the source to roundCrop, which
 * takes a same-sized ARGB_8888 bitmap from Glide's pool, or allocates one if the pool has none. It
 * then paints the source into that bitmap through a shader, filling a rounded rectangle.
 */
package com.callenia.luyan.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundTransformUtil extends BitmapTransformation {

    private float radius = 0f;

    public GlideRoundTransformUtil(Context context) {
        this(context, 4);
    }

    public GlideRoundTransformUtil(Context context, int dp) {
        // The radius uses the system display density, not the passed context. At density 3.0 the
        // default 4 dp gives a 12 px corner radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The result keeps the source's own width and height; outWidth and outHeight are not used.
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps source pixels one to one, because the rounded rectangle drawn below
        // matches the source size exactly.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}

/*
 * Loads image files into Bitmaps, downsampled when wider than a limit, and writes Bitmaps out as
 * JPEG files. getBitmapFromFile(path) uses the screen width as the limit and turns every failure
 * into null. saveCacheImageFile wraps saveImage in a Single that writes into the app cache
 * directory under a random name.
 */
package com.callenia.luyan.company.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.callenia.android.guruuicomponent.utils.DisplayUtil;
import com.yl.lib.privacy_replace.PrivacyFile;
import com.yl.lib.privacy_replace.PrivacyFileInputStream;

import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class CommonUtil {

    /**
     * Any exception, including a missing file, is printed and yields null.
     */
    public static Bitmap getBitmapFromFile(String path) {
        try {
            return getBitmapFromFile(path, DisplayUtil.INSTANCE.getScreenWidth());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap getBitmapFromFile(String path, int maxWidth) throws FileNotFoundException {
        Bitmap bitmap = null;

        if (null == path) {
            return bitmap;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size, so outWidth is known without allocating
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            int width = options.outWidth;

            int scale = 1;
            if(maxWidth > 0 && width > maxWidth) {
                // The ratio is rounded, not floored. Width 3000 with limit 1080 gives 2.78, so 3.
                // Width 1500 gives 1.39, so 1, and the full 1500-pixel image is decoded.
                scale = Math.round(((float) width) / ((float) maxWidth));
            }

            options.inSampleSize = scale;
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            //使用PrivacyFileInputStream
            FileInputStream inputStream = new PrivacyFileInputStream(path);
            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } finally {
                inputStream.close();
            }

        } catch (FileNotFoundException e) {
            // Rethrown to the caller. Any other exception leaves bitmap null, unless only close
            // failed after a successful decode.
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            System.gc();
        }

        return bitmap;
    }


    public static Single<File> saveCacheImageFile(Context context, Bitmap bitmap, boolean needRecycle, int quality) {
        // Nothing is written until the Single is subscribed, and each subscription draws a new
        // name.
        return Single.create(emitter -> {
            int number = new Random().nextInt();
            // The random int can be negative, as in img_-42.jpg, and an existing file with the
            // same name is overwritten.
            String pathName = "/img_" + number + ".jpg";

            //使用PrivacyFile
            File imageFile = new PrivacyFile(context.getCacheDir(), pathName);
            try {
                saveImage(imageFile, bitmap, quality);

                // Recycling happens only after a successful write, so a caller passing true must
                // not use the bitmap afterwards.
                if (needRecycle) {
                    bitmap.recycle();
                }
                emitter.onSuccess(imageFile);
            } catch (IOException e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }

    /**
     * 保存文件
     */
    public static void saveImage(File imageFile, Bitmap croppedImage, int quality) throws IOException {
        FileOutputStream fos = new FileOutputStream(imageFile);
        croppedImage.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        fos.flush();
        fos.close();
        Log.d("saveImage", "save finish");
    }

}

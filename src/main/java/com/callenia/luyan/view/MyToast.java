/*
 * Static toast helper that shows one custom-layout toast at a time. Every show overload funnels
 * into the four-argument show. That method returns null when toasts are disabled and reposts
 * itself to the main thread when called from another thread. Otherwise it cancels the previous
 * toast still held by a weak reference and positions the new one with the gravity stored by
 * setGravity, or centred if none was set. Overloads without a context use MyApplication.getInst().
 */
package com.callenia.luyan.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.callenia.luyan.R;
import com.callenia.luyan.app.MyApplication;

import java.lang.ref.WeakReference;

public class MyToast {

    private static final String TAG = "QTToast";
    private static boolean enable = true;
    /**
     * The weak reference does not keep a finished toast alive; if it has been collected, there is
     * nothing to cancel.
     */
    private static WeakReference<Toast> lastToastRef;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;
    /**
     * Once setGravity has been called this stays true, since no method here resets it.
     */
    private static boolean customPosition;

    public enum Level {
        Normal,
        Warning,
        Error
    }

    /**
     * Enable Toast
     */
    public static void enable() {
        enable = true;
    }

    /**
     * Disable Toast
     */
    public static void disable() {
        enable = false;
    }

    public static Toast show(int resId) {
        return show(MyApplication.getInst(), resId, MyToast.Level.Normal);
    }

    public static Toast show(String text) {
        return MyToast.show(text, false);
    }

    public static Toast show(String text, boolean isLongToast) {
        //如果是非ui线程弹出会有异常,这里转换线程
        return MyToast.show(MyApplication.getInst(), text, isLongToast, MyToast.Level.Normal);
    }

    public static Toast show(final Context context, int resId, MyToast.Level level) {
        return MyToast.show(context, resId, false, level);
    }

    public static Toast show( final Context context, String text, MyToast.Level level) {
        return MyToast.show(context, text, false, level);
    }

    public static Toast show( final Context context, int resId, boolean isLongToast, MyToast.Level level) {
        return MyToast.show(context, context.getString(resId), isLongToast, level);
    }

    public static Toast show(final Context context, final String text, final boolean isLongToast, final MyToast.Level level) {
        if (!MyToast.enable) {
            Log.d(MyToast.TAG, "Toast disabled !");
            return null;
        }
        // Off the main thread the call returns null at once. The toast appears later when the
        // posted call re-enters this method and passes this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(()->{
                    MyToast.show(context, text, isLongToast, level);
            });
            return null;
        }

        // Cancelling first means rapid calls replace each other instead of queuing.
        if (lastToastRef != null) {
            Toast lastToast = lastToastRef.get();
            if (lastToast != null) {
                lastToast.cancel();
                Log.d(TAG, "Cancel last");
            }
        }

        Toast toast = makeToast(context, text, isLongToast, level);
        int offsetX = customPosition ? xOffset : 0;
        int offsetY = customPosition ? yOffset : 0;
        // Centred with zero offset unless a position was set.
        toast.setGravity(  customPosition ? gravity : Gravity.CENTER, offsetX, offsetY);

        toast.show();
        // Only the newest toast is remembered.
        lastToastRef = new WeakReference<>(toast);

        return toast;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        MyToast.gravity = gravity;
        MyToast.xOffset = xOffset;
        MyToast.yOffset = yOffset;
        MyToast.customPosition = true;
    }

    /**
     * Make a standard toast that just contains a text view.
     *
     * @param context  The context to use; its application context is used.
     * @param text     The text to show.
     * @param isLongToast true for Toast.LENGTH_LONG, false for Toast.LENGTH_SHORT
     * @param level    Toast level
     * @return the generated toast
     */
    private static Toast makeToast(Context context, String text, boolean isLongToast,
                                  MyToast.Level level) {
        // Using the application context means the toast does not hold onto an Activity that was
        // passed in.
        Context appContext = context.getApplicationContext();
        Toast result = new Toast(appContext);

        LayoutInflater inflate = LayoutInflater.from(appContext);
        View contentView = null;

        // The inflated layout must contain a TextView with id tv_text.
        contentView = inflate.inflate(R.layout.my_toast, null);

        TextView tv = (TextView) contentView.findViewById(R.id.tv_text);
        tv.setText(text);
        result.setView(contentView);
        result.setDuration(isLongToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);

        return result;
    }
}

/*
 * Keeps one repeating task on the main thread. On its first call, startLooper creates the single
 * instance, whose Runnable reposts itself every delayTime milliseconds. endLooper clears the
 * instance and removes the pending post. The Handler and Runnable are static, so they outlive the
 * instance.
 */
package com.callenia.luyan.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

//轮询提醒
public class MessageLooperHelper {

    private static MessageLooperHelper mMessageLoopHelper;
    private static Handler loopMessageHandler;
    private static Runnable autoUpdateRunnable;
    //活动
    private Activity mActivity;
    private Long mDelayTime;

    private MessageLooperHelper(Activity activity,Long delayTime){
        mActivity = activity;
        mDelayTime = delayTime;
        loopMessageHandler = new Handler(Looper.getMainLooper());
        autoUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                loopMessageHandler.postDelayed(autoUpdateRunnable,mDelayTime);

            }
        };
        loopMessageHandler.postDelayed(autoUpdateRunnable,mDelayTime);
    }

    public static MessageLooperHelper startLooper(Activity activity,Long delayTime){
        // Later calls return the existing instance and ignore their activity and delay, so
        // changing the delay requires calling endLooper first.
        if (mMessageLoopHelper == null){
            mMessageLoopHelper = new MessageLooperHelper(activity,delayTime);
        }
        return mMessageLoopHelper;
    }

    public static MessageLooperHelper endLooper(){
        if (mMessageLoopHelper != null){
            mMessageLoopHelper = null;
        }
        if (loopMessageHandler != null){
            // Removing the pending post ends the cycle, because each run only schedules the next
            // one.
            loopMessageHandler.removeCallbacks(autoUpdateRunnable);
        }
        return mMessageLoopHelper;
    }
}

/*
 * Renders a layout resource off-screen into a Bitmap that is delivered through an RxJava Single.
 * getShareImage registers the helper on the default EventBus; on subscription it stores the
 * emitter and lets the subclass's layout fill the inflated view. When layout returns true, a
 * one-minute main-thread timeout is armed and the view is measured at screen width. PendingImage
 * and LoadFinishedImages events then move a shared counter, and when the counter falls to zero the
 * view is measured and drawn again. Unregistering from the bus happens in the timeout or in
 * onShareFinished.
 */
package com.callenia.luyan.company.view

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.luyan.util.shareUtils.helper.ShareImageHelper
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用于直接绘制Layout
 */
abstract class ShareImageForLayoutHelper(
        activity: FragmentActivity,
        val layoutResource: Int) : ShareImageHelper(activity, null) {
    /**
     * Inflated with no parent on first access, which happens inside the subscription when
     * startMakePic runs.
     */
    val view by lazy { LayoutInflater.from(mActivity).inflate(layoutResource, null) }
    private val screenWidth = DisplayUtil.getScreenWidth()
    /**
     * Stays null until the Single is subscribed, which is why every emit goes through a safe call.
     */
    private var emitter: SingleEmitter<Bitmap>? = null

    override fun getShareImage(): Single<Bitmap> {
        // Registration happens when the Single is built, before any subscription, so image events
        // posted from then on reach the counter.
        EventBus.getDefault().register(this)
        return Single.create { emitter ->
            this.emitter = emitter
            startMakePic()
        }
    }

    private fun startMakePic() {
        // The subclass's return value picks the path: true arms the timeout and waits for image
        // events, while false renders once straight away.
        if (layout(view)) {
            setupTimeout()
            firstMeasure()
        } else {
            measureAndEmitBitmap()
        }
    }

    private fun firstMeasure() {
        // measure takes the width spec first, so widthSpec fixes the width to the screen width and
        // heightSpec leaves the height unbounded.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY)
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = generateBitmapFromView(view)
        // A null bitmap from generateBitmapFromView is turned into onError rather than a success.
        if (bitmap == null) {
            emitter?.onError(Exception("failed to create the bitmap image"))
            return
        }
        emitter?.onSuccess(bitmap)
    }

    private fun measureAndEmitBitmap() {
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY)
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = generateBitmapFromView(view)
        if (bitmap == null) {
            emitter?.onError(Exception("failed to create the bitmap image"))
            return
        }
        emitter?.onSuccess(bitmap)
    }

    /**
     * Net number of images still loading. For example, PendingImage(3) followed by
     * LoadFinishedImages(2) leaves 1, and one more finish brings it to 0, which triggers a render.
     */
    private var count = 0

    /**
     * Fires on the main looper if the counter never reaches zero. It unregisters first so late
     * events cannot render again, then renders with whatever has loaded.
     */
    internal var timeout: Runnable = object : Runnable {
        override fun run() {
            if (EventBus.getDefault().isRegistered(this@ShareImageForLayoutHelper)) {
                EventBus.getDefault().unregister(this@ShareImageForLayoutHelper)
            }
            measureAndEmitBitmap()
        }
    }

    private val countLock = Any()

    private val timeoutHandler = Handler(Looper.getMainLooper())

    private fun setupTimeout() {
        // The delay is 1000 × 60 = 60,000 ms, one minute.
        timeoutHandler.postDelayed(timeout, 1000 * 60)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSubscribe(pendingImage: PendingImage) {
        synchronized(countLock, { count += pendingImage.count })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSubscribe(loadFinishedImages: LoadFinishedImages) {
        synchronized(countLock, { count -= loadFinishedImages.count })
        // Both handlers are delivered on the main thread, so this read follows the decrement on
        // the same thread.
        if (count <= 0) {
            // Cancelling keeps the pending timeout from rendering a second time.
            timeoutHandler.removeCallbacks(timeout)
            measureAndEmitBitmap()
        }
    }

    /**
     * 子类实现，填充 view 的内容
     */
    abstract fun layout(view: View): Boolean

    override fun onShareFinished() {
        // The isRegistered guard is needed because the timeout may already have unregistered this
        // helper.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}

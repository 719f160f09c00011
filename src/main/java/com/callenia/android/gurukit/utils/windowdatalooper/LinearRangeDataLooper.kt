/*
 * Fetches data for a window of rows around a scrolling table's visible range and hands each result
 * to one observer. A request runs once, or repeats on a Timer when enableLooper is set. It starts
 * when the lifecycle resumes or scrolling turns idle or unknown, and stops on pause or on any
 * other scroll state. Each result lands in bufferedData tagged with its range start. bind forwards
 * that value to the observed data only while the table is idle or unknown, and the loop cannot
 * start until bind has set the scroll view.
 */
package com.callenia.android.gurukit.utils.windowdatalooper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.callenia.android.guruuicomponent.sorttable.lock.ScrollRangeObservable
import com.callenia.android.guruuicomponent.sorttable.model.TableMotionState
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch

abstract class LinearRangeDataLooper<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val rangeRadius: Int = 50
) {

    /**
     * When true, the next buffered value is forwarded even if it equals the current one; the flag
     * is cleared after that one push.
     */
    var forceUpdateData = false
    open var enableLooper = false

    private var timer: Timer? = null
    private val requestCount = AtomicInteger()
    /**
     * Id of the newest request whose result was posted; only read and written inside coroutines on
     * lifecycleScope.
     */
    private var postedRequest = 0
    abstract fun getPeriod(): Long

    /**
     * The getter builds a new TimerTask on each access, because a TimerTask that was once
     * scheduled cannot be scheduled again.
     */
    private val task: TimerTask
        get() = object : TimerTask() {
            override fun run() {
                doRequest()
            }
        }

    abstract suspend fun request(rangeStart: Int?, rangeEnd: Int?): T

    private val data: MediatorLiveData<Pair<Int, T>> = MediatorLiveData()
    val bufferedData: MediatorLiveData<Pair<Int, T>> = MediatorLiveData()

    private var bindingScrollView: ScrollRangeObservable? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            requestData()
        }

        override fun onPause(owner: LifecycleOwner) {
            stopLoop()
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    fun bind(
        scrollView: ScrollRangeObservable,
        observer: Observer<Pair<Int, T>>
    ) {
        bindingScrollView = scrollView
        data.observe(lifecycleOwner, observer)
        data.addSource(bufferedData) {
            when (scrollView.scrollState) {
                TableMotionState.IDLE, TableMotionState.UNKNOWN -> {
                    // Skips posting a value equal to the one already held, unless a forced update
                    // was asked for.
                    if (forceUpdateData || data.value != bufferedData.value) {
                        forceUpdateData = false
                        data.postValue(it)
                    }
                }
                else -> {
                }
            }
        }
        scrollView.setOnScrollStateChanged { scrollState ->
            when (scrollState) {
                TableMotionState.IDLE, TableMotionState.UNKNOWN -> {
                    requestData()
                }
                else -> {
                    pauseLoop()
                }
            }
        }
        // Binding while already resumed requests at once, since onResume has already passed.
        when (lifecycleOwner.lifecycle.currentState) {
            Lifecycle.State.RESUMED -> requestData()
            else -> {
            }
        }
    }

    fun startLoop() {
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        if (bindingScrollView == null) {
            return
        }
        // Cancels any running timer first, so repeated resume or idle events never leave two
        // timers polling.
        stopLoop()
        timer = Timer(false).apply {
            // First run is immediate, then one run every getPeriod() milliseconds.
            schedule(task, 0, getPeriod())
        }
    }

    protected fun stopLoop() {
        timer?.cancel()
        timer = null
    }

    private fun pauseLoop() {
        stopLoop()
    }

    // Displayed index range widened by rangeRadius on both sides; null when empty.
    private val range: Pair<Int, Int>?
        get() {
            // Example: display 10..30, radius 50, total 60 gives start max(0, -40) = 0 and end
            // min(80, 59) = 59. With no bound view the range is 0 to 50, and a total of 1 gives
            // end 0, so the result is null.
            val start = max(0, bindingScrollView?.displayStartIndex?.minus(rangeRadius) ?: 0)
            val end = bindingScrollView?.displayEndIndex?.plus(rangeRadius)?.let {
                min(it, bindingScrollView?.totalSize?.minus(1) ?: 0)
            } ?: (start + rangeRadius)
            if (end - start <= 0) {
                return null
            }
            return start to end
        }

    protected open fun requestData() {
        if (enableLooper) {
            startLoop()
        } else {
            doRequest()
        }
    }

    private fun doRequest() {
        val range = range
        // The id is taken before launching, so ids follow call order whether the call came from
        // the timer thread or the main thread.
        val requestId = requestCount.incrementAndGet()
        lifecycleOwner.lifecycleScope.launch {
            val result = request(range?.first, range?.second)
            // A result older than the last posted one is stale and dropped. This runs on the main
            // thread.
            if (requestId > postedRequest) {
                postedRequest = requestId
                bufferedData.postValue((range?.first ?: 0) to result)
            }
        }
    }
}

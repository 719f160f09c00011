/*
 * Runs queued Task objects one at a time on a dedicated thread, pausing after each one. addTask
 * puts a task on a concurrent queue and signals the condition only when the worker is not marked
 * busy. quit clears the run flag and wakes an idle worker so the loop can end. The worker holds
 * the lock while it polls and runs a task, and waits on the condition when the queue is empty.
 */
package com.callenia.android.statistic.uploadtask

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class TaskThread(private val uploadPeriod: Long) :
    Thread() {
    /**
     * Producers read this without the lock to decide whether a signal is needed. It is true while
     * the worker runs a task and during the pause that follows.
     */
    @Volatile
    private var mIsWorking =
        false
    private val sync =
        ReentrantLock()
    private val runTaskCondition =
        sync.newCondition()
    @Volatile
    private var mIsRun =
        true
    private val mUploadLogQueue: ConcurrentLinkedQueue<Task> =
        ConcurrentLinkedQueue()

    fun addTask(task: Task) {
        mUploadLogQueue.add(
            task
        )
        notifyRun()

    }
    private fun notifyRun() {
        if (mIsWorking) {
            //work is busy.
        } else {
            sync.lock()
            try {
                runTaskCondition
                    .signal()
            } finally {
                sync.unlock()
            }
        }

    }

    fun quit() {
        mIsRun = false
        if (mIsWorking) {
            // work is busy.
        } else {
            sync.lock()
            try {
                runTaskCondition.signal()
            } finally {
                sync.unlock()
            }
        }
    }

    override fun run() {
        super.run()
        while (mIsRun) {
            sync.lock()
            try {
                mIsWorking =
                    true
                try {
                    val task =
                        mUploadLogQueue.poll()
                    if (task == null) {
                        mIsWorking =
                            false
                        // Checking again under the lock means a task queued after the empty poll
                        // is picked up on the next pass instead of waiting for a signal.
                        if (mIsRun && mUploadLogQueue.isEmpty()) {
                            runTaskCondition
                                .await()
                        }
                    } else {
                        task.run()
                        // mIsWorking stays true through this timed wait, so neither addTask nor
                        // quit signals. The pause normally lasts the full uploadPeriod: for
                        // example, 5000 gives five seconds between tasks.
                        runTaskCondition
                            .await(uploadPeriod, TimeUnit.MILLISECONDS)
                    }
                } catch (e: InterruptedException) {
                    // An interrupt is only printed and the loop goes on while mIsRun is true.
                    e.printStackTrace()
                    mIsWorking =
                        false
                }
            } finally {
                sync.unlock()
            }
        }
    }
}

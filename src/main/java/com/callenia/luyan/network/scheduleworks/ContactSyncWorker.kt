package com.callenia.luyan.network.scheduleworks

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.callenia.luyan.contacts.ContactDataHelper

class ContactSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

        /**
         * Reports success unless backgroundSync throws, so WorkManager does not retry a finished
         * run.
         */
        override fun doWork(): Result {
            ContactDataHelper.backgroundSync(false)
            return Result.success()
        }

}

/*
 * Uses a content provider's early creation only as a hook to start app-state logging; every data
 * operation is a no-op.
 */
package com.callenia.android.statistic

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.callenia.android.statistic.utils.AppStateObserver

/**
 * Created with the process, before the Application: starts the app-state log (foreground and
 * background). It serves no data.
 */
class StatisticContentProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // Returning true reports a successful creation to the system.
        AppStateObserver.onContentProviderCreate()
        return true
    }

    /**
     * A null cursor, null type and null insert Uri mean the provider serves nothing; callers must
     * expect them.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}

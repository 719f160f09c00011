// Stand-in for PrivacySentry (com.yl.lib), which no registry serves: only the members this app calls.
package com.yl.lib.privacy_proxy

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Audited replacements for [ContentResolver] calls; each one forwards to the call it names.
 */
class PrivacyProxyResolver {
    object Proxy {
        @JvmStatic
        fun query(
            resolver: ContentResolver,
            uri: Uri,
            projection: Array<String>?,
            selection: String?,
            selectionArgs: Array<String>?,
            sortOrder: String?
        ): Cursor? = resolver.query(uri, projection, selection, selectionArgs, sortOrder)

        @JvmStatic
        fun insert(resolver: ContentResolver, uri: Uri, values: ContentValues?): Uri? =
            resolver.insert(uri, values)
    }
}

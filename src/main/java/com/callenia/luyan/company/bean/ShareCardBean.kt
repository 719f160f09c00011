/*
 * Wraps a single share endpoint, fixed at construction and read-only after.
 */
package com.callenia.luyan.company.bean

import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint

class ShareCardBean(val shareType: ShareEndPoint) {
}

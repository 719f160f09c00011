/*
 * Request body that wraps a list of Tag items for upload.
 */
package com.callenia.luyan.network.model.contacts

import com.callenia.luyan.mine.bean.Tag

class UploadTags(val list: List<Tag>)

/*
 * Request body that wraps a list of Contacts for upload.
 */
package com.callenia.luyan.network.model.contacts

import com.callenia.luyan.bean.Contacts

class UploadContacts(val list: List<Contacts>)

// Stand-in for Simple Contacts' models (com.simplemobiletools.contacts.pro.models): a contact to
// write to the phone's address book.
package com.simplemobiletools.contacts.pro.models

import android.graphics.Bitmap

data class Contact(
    var id: Int,
    var prefix: String,
    var firstName: String,
    var middleName: String,
    var surname: String,
    var suffix: String,
    var nickname: String,
    var photoUri: String,
    var phoneNumbers: ArrayList<PhoneNumber>,
    var emails: ArrayList<Email>,
    var addresses: ArrayList<Address>,
    var events: ArrayList<String>,
    var source: String,
    var starred: Int,
    var contactId: Int,
    var thumbnailUri: String,
    var photo: Bitmap?,
    var notes: String,
    var organization: Organization,
    var websites: ArrayList<String>,
    var IMs: ArrayList<IM>,
)

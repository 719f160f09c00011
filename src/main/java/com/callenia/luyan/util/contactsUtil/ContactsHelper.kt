package com.callenia.luyan.util.contactsUtil

import android.content.ContentProviderOperation
import android.content.Context
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import com.simplemobiletools.contacts.pro.models.Contact

/**
 * Writes contacts into the phone's address book (the system Contacts provider). Needs the
 * WRITE_CONTACTS permission.
 */
class ContactsHelper(val context: Context) {

    /**
     * Inserts the contact as a new raw contact of the phone (no account) with its name, numbers,
     * e-mails, addresses, organization, websites, IMs and notes; blank values are left out.
     * A refused batch throws the provider's exception.
     */
    fun insertContact(contact: Contact) {
        val operations = ArrayList<ContentProviderOperation>()
        operations.add(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build()
        )

        fun row(mimeType: String, vararg values: Pair<String, Any?>) {
            val builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, mimeType)
            values.forEach { (key, value) -> builder.withValue(key, value) }
            operations.add(builder.build())
        }

        row(
            CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            CommonDataKinds.StructuredName.PREFIX to contact.prefix,
            CommonDataKinds.StructuredName.GIVEN_NAME to contact.firstName,
            CommonDataKinds.StructuredName.MIDDLE_NAME to contact.middleName,
            CommonDataKinds.StructuredName.FAMILY_NAME to contact.surname,
            CommonDataKinds.StructuredName.SUFFIX to contact.suffix,
        )
        if (contact.nickname.isNotBlank()) {
            row(CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, CommonDataKinds.Nickname.NAME to contact.nickname)
        }
        contact.phoneNumbers.filter { it.value.isNotBlank() }.forEach {
            row(
                CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                CommonDataKinds.Phone.NUMBER to it.value,
                CommonDataKinds.Phone.NORMALIZED_NUMBER to it.normalizedNumber,
                CommonDataKinds.Phone.TYPE to it.type,
                CommonDataKinds.Phone.LABEL to it.label,
            )
        }
        contact.emails.filter { it.value.isNotBlank() }.forEach {
            row(
                CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                CommonDataKinds.Email.DATA to it.value,
                CommonDataKinds.Email.TYPE to it.type,
                CommonDataKinds.Email.LABEL to it.label,
            )
        }
        contact.addresses.filter { it.value.isNotBlank() }.forEach {
            row(
                CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS to it.value,
                CommonDataKinds.StructuredPostal.TYPE to it.type,
                CommonDataKinds.StructuredPostal.LABEL to it.label,
            )
        }
        if (contact.organization.company.isNotBlank() || contact.organization.jobPosition.isNotBlank()) {
            row(
                CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                CommonDataKinds.Organization.COMPANY to contact.organization.company,
                CommonDataKinds.Organization.TITLE to contact.organization.jobPosition,
                CommonDataKinds.Organization.TYPE to CommonDataKinds.Organization.TYPE_WORK,
            )
        }
        contact.websites.filter { it.isNotBlank() }.forEach {
            row(
                CommonDataKinds.Website.CONTENT_ITEM_TYPE,
                CommonDataKinds.Website.URL to it,
                CommonDataKinds.Website.TYPE to CommonDataKinds.Website.TYPE_WORK,
            )
        }
        contact.IMs.filter { it.value.isNotBlank() }.forEach {
            // An IM's type is its protocol (e.g. 4, PROTOCOL_QQ).
            row(
                CommonDataKinds.Im.CONTENT_ITEM_TYPE,
                CommonDataKinds.Im.DATA to it.value,
                CommonDataKinds.Im.PROTOCOL to it.type,
                CommonDataKinds.Im.CUSTOM_PROTOCOL to it.label,
            )
        }
        if (contact.notes.isNotBlank()) {
            row(CommonDataKinds.Note.CONTENT_ITEM_TYPE, CommonDataKinds.Note.NOTE to contact.notes)
        }

        context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
    }
}

/**
 * Phone type id for a vCard-style type and subtype: ("WORK", "MOBILE") a work mobile,
 * ("WORK", "FAX") a work fax, ("WORK", anything else) a work landline, ("HOME", "FAX") a home
 * fax, ("HOME", ...) home, ("MOBILE"/"CELL", ...) mobile; anything else "other".
 */
fun getPhoneNumberTypeId(type: String, subtype: String): Int = when (type.uppercase()) {
    "WORK" -> when (subtype.uppercase()) {
        "MOBILE", "CELL" -> CommonDataKinds.Phone.TYPE_WORK_MOBILE
        "FAX" -> CommonDataKinds.Phone.TYPE_FAX_WORK
        "PAGER" -> CommonDataKinds.Phone.TYPE_WORK_PAGER
        else -> CommonDataKinds.Phone.TYPE_WORK
    }
    "HOME" -> if (subtype.equals("FAX", true)) CommonDataKinds.Phone.TYPE_FAX_HOME else CommonDataKinds.Phone.TYPE_HOME
    "MOBILE", "CELL" -> CommonDataKinds.Phone.TYPE_MOBILE
    "FAX" -> CommonDataKinds.Phone.TYPE_OTHER_FAX
    else -> CommonDataKinds.Phone.TYPE_OTHER
}

/** E-mail type id for "WORK", "HOME" or "MOBILE"; anything else "other". */
fun getEmailTypeId(type: String): Int = when (type.uppercase()) {
    "WORK" -> CommonDataKinds.Email.TYPE_WORK
    "HOME" -> CommonDataKinds.Email.TYPE_HOME
    "MOBILE", "CELL" -> CommonDataKinds.Email.TYPE_MOBILE
    else -> CommonDataKinds.Email.TYPE_OTHER
}

/** Postal address type id for "WORK" or "HOME"; anything else "other". */
fun getAddressTypeId(type: String): Int = when (type.uppercase()) {
    "WORK" -> CommonDataKinds.StructuredPostal.TYPE_WORK
    "HOME" -> CommonDataKinds.StructuredPostal.TYPE_HOME
    else -> CommonDataKinds.StructuredPostal.TYPE_OTHER
}

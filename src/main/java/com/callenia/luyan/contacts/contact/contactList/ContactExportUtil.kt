/*
 * Turns one app contact bean into a device contact model and inserts it through ContactsHelper. It
 * starts from a blank Contact built by getEmptyContact, then fills that contact's lists and fields
 * from the bean's non-null properties. Tag names are joined into the notes. It reports true after
 * the insert, or false if any step throws.
 */
package com.callenia.luyan.contacts.contact.contactList

import androidx.appcompat.app.AppCompatActivity
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.util.contactsUtil.ContactsHelper
import com.callenia.luyan.util.contactsUtil.getAddressTypeId
import com.callenia.luyan.util.contactsUtil.getEmailTypeId
import com.callenia.luyan.util.contactsUtil.getPhoneNumberTypeId
import com.simplemobiletools.contacts.pro.models.Address
import com.simplemobiletools.contacts.pro.models.Contact
import com.simplemobiletools.contacts.pro.models.Email
import com.simplemobiletools.contacts.pro.models.IM
import com.simplemobiletools.contacts.pro.models.Organization
import com.simplemobiletools.contacts.pro.models.PhoneNumber

class ContactExportUtil(val activity: AppCompatActivity) {
    fun addContact(localContacts: com.callenia.luyan.bean.Contacts): Boolean {
        try {
            val contact = getEmptyContact()
            // The local name wins, then the English name. If both are null the first name is an
            // empty string.
            contact.firstName = when {
                localContacts.name != null -> localContacts.name!!
                localContacts.englishName != null -> localContacts.englishName!!
                else -> ""
            }
            // Each non-null phone field adds one entry, and null fields add nothing. The same
            // string is passed as both the first and last argument, with a type id derived from
            // the two labels.
            localContacts.phoneNum1?.let {
                contact.phoneNumbers.add(PhoneNumber(it, getPhoneNumberTypeId("WORK", "MOBILE"), "", it))
            }
            localContacts.phoneNum2?.let {
                contact.phoneNumbers.add(PhoneNumber(it, getPhoneNumberTypeId("WORK", "MOBILE"), "", it))
            }
            localContacts.phoneNum3?.let {
                contact.phoneNumbers.add(PhoneNumber(it, getPhoneNumberTypeId("WORK", "MOBILE"), "", it))
            }
            // Landlines use the labels "WORK" and "HOME", and fax below uses "WORK" and "FAX".
            localContacts.telephone1?.let {
                contact.phoneNumbers.add(PhoneNumber(it, getPhoneNumberTypeId("WORK", "HOME"), "", it))
            }
            localContacts.telephone2?.let {
                contact.phoneNumbers.add(PhoneNumber(it, getPhoneNumberTypeId("WORK", "HOME"), "", it))
            }
            localContacts.telephone3?.let {
                contact.phoneNumbers.add(PhoneNumber(it, getPhoneNumberTypeId("WORK", "HOME"), "", it))
            }
            localContacts.fax?.let {
                contact.phoneNumbers.add(PhoneNumber(it, getPhoneNumberTypeId("WORK", "FAX"), "", it))
            }
            localContacts.mailbox1?.let {
                // Up to three mailboxes are added, all with the "WORK" email type.
                contact.emails.add(Email(it, getEmailTypeId("WORK"), ""))
            }
            localContacts.mailbox2?.let {
                contact.emails.add(Email(it, getEmailTypeId("WORK"), ""))
            }
            localContacts.mailbox3?.let {
                contact.emails.add(Email(it, getEmailTypeId("WORK"), ""))
            }
            (localContacts.company ?: localContacts.englishCompany)?.let {
                // Falls back to the English company only when company is null; an empty company
                // string is kept.
                contact.organization.company = it
            }
            (localContacts.position ?: localContacts.englishPosition)?.let {
                // Same null-only fallback to the English position.
                contact.organization.jobPosition = it
            }
            localContacts.address?.let {
                contact.addresses.add(Address(it, getAddressTypeId("WORK"), ""))
            }
            localContacts.website?.let {
                contact.websites.add(it)
            }
            localContacts.qq?.let {
                // The type argument is a fixed constant.
                contact.IMs.add(IM(it, 4, ""))
            }

            // Tags "A" and "B" build "A, B, ", which is trimmed to "A, B". With no tags the notes
            // are empty.
            val stringBuilder = StringBuilder()
            localContacts.tags.forEach {
                stringBuilder.append("${it.tagName}, ")
            }
            if (stringBuilder.isNotEmpty()) {
                // drop the trailing ", " after the last tag
                stringBuilder.setLength(stringBuilder.length - 2)
            }

            contact.notes = stringBuilder.toString()
            // Any exception here or during mapping is caught below, logged and turned into false.
            ContactsHelper(activity).insertContact(contact)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Uses zero numbers, empty strings, fresh mutable lists and an Organization with empty fields,
     * so the add calls and the organization assignments above can write into it.
     */
    private fun getEmptyContact(): Contact {
        return Contact(0, "", "", "", "", "", "", "", ArrayList(),
            ArrayList(), ArrayList(), ArrayList(), "", 0, 0, "", null, "",
            Organization("", ""), ArrayList(), ArrayList())
    }

}

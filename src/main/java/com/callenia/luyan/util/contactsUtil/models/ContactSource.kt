/*
 * Holds a contact source's name, type and public name as mutable fields.
 */
package com.callenia.luyan.util.contactsUtil.models

data class ContactSource(var name:String, var type:String, var publicName:String)

// Stand-in for Simple Contacts' models (com.simplemobiletools.contacts.pro.models): a contact's
// numbers, addresses and organization, each value with its type id and custom label.
package com.simplemobiletools.contacts.pro.models

data class PhoneNumber(var value: String, var type: Int, var label: String, var normalizedNumber: String)

data class Email(var value: String, var type: Int, var label: String)

data class Address(var value: String, var type: Int, var label: String)

data class IM(var value: String, var type: Int, var label: String)

data class Organization(var company: String, var jobPosition: String)

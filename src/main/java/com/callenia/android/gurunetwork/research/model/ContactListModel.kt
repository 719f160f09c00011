/*
 * Serializable model of a titled, typed list of contact groups, each holding named phone contacts;
 * every field defaults to null, so absent keys may be omitted.
 */
package com.callenia.android.gurunetwork.research.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactListModel(
    val list: List<ContactGroup?>? = null,
    val title: String? = null,
    val type: Type? = null,
) {
    @Serializable
    data class ContactGroup(
        val list: List<Contact?>? = null,
        val type: String? = null,
    ) {
        @Serializable
        data class Contact(
            val name: String? = null,
            val phone: String? = null,
        )
    }

    /**
     * Values match by constant name, such as "SALESMAN", since no serial names are set.
     */
    @Serializable
    enum class Type {
        SALESMAN,
        OPERATOR,
    }
}

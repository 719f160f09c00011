/*
 * Models a list row that shows a name with an optional link, ratio and date, handing them to
 * LinkedNameHolder as one LinkedNameData value.
 */
package com.callenia.android.gurukit.newstock.publisheddata.models

import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.newstock.publisheddata.viewholders.LinkedNameHolder
import com.callenia.android.guruuicomponent.recyclerview.adapter.multiitemadapter.MultiItemAdapterEntity
import kotlin.reflect.KClass

/**
 * The constructor values are exposed as properties and also bundled into the payload, so the
 * holder can read them all after one safe cast.
 */
class LinkedNameEntity(val name: String?, val link: String?, val ratio: Double? = null, val date: Long? = null) : MultiItemAdapterEntity<LinkedNameEntity.LinkedNameData>(
    LinkedNameData(name, link, ratio, date)
) {
    /**
     * Every field is nullable, and the holder passes each one to the binding unchanged.
     */
    data class LinkedNameData(
        val name: String?, val link: String?, val ratio: Double?, val date: Long?
    )

    override val viewHolderClass: KClass<LinkedNameHolder> = LinkedNameHolder::class
    override val layoutRes: Int = R.layout.item_published_name_link
}

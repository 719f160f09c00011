/*
 * Declares a header row that carries no data for the executives section, pairing a fixed header
 * layout with a holder whose bind does nothing.
 */
package com.callenia.android.gurukit.newstock.publisheddata.models

import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.newstock.publisheddata.viewholders.PlaceholderHolder
import com.callenia.android.guruuicomponent.recyclerview.adapter.multiitemadapter.MultiItemAdapterEntity
import kotlin.reflect.KClass

/**
 * Passes null as its payload because nothing is bound.
 */
class ExecutivesHeaderEntity : MultiItemAdapterEntity<Any?>(null) {
    override val layoutRes: Int = R.layout.item_published_executives_header
    override val viewHolderClass: KClass<PlaceholderHolder> = PlaceholderHolder::class
}

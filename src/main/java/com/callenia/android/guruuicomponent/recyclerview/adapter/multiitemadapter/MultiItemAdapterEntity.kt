/*
 * Describes one row of a multi-type list: an optional data value, the view holder class, and an
 * optional layout resource, view class and factories for building its view.
 */
package com.callenia.android.guruuicomponent.recyclerview.adapter.multiitemadapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.callenia.android.guruuicomponent.recyclerview.adapter.GuruViewHolder
import java.util.Objects
import kotlin.reflect.KClass

abstract class MultiItemAdapterEntity<T>(val dataEntity: T? = null) : MultiItemEntity {

    abstract val viewHolderClass: KClass<out GuruViewHolder>

    open val layoutRes: Int? = null

    open val viewClass: KClass<out View>? = null

    open val viewHolderFactory: ((view: View?) -> GuruViewHolder)? = null

    open val viewFactory: ((context: Context) -> View)? = null

    /**
     * The same holder class, layout and view class always give the same item type.
     */
    override val itemType: Int
        get() = Objects.hash(
            viewHolderClass.qualifiedName, layoutRes, viewClass?.qualifiedName
        )
}

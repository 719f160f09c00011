/*
 * Tags a payload with the view type that the multi-type adapter reads through itemType.
 */
package com.callenia.luyan.home.feedsflow.model

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.util.Objects

class FeedsFlowAdapterEntity<T>(val type: Int, val entity: T? = null) : MultiItemEntity {
    override val itemType get() = type

    /**
     * Two wrappers are equal when their types match and their payloads are equal by the payload's
     * own equals; hashCode hashes the same pair.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true

        if (other is FeedsFlowAdapterEntity<*>) {
            return other.type == type && other.entity == entity
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(type, entity)
    }

}

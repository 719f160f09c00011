/*
 * A serializable list type whose elements are ShopColumnsModel entries.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * 点拨商城——>>课程列表（课程专栏列表扩展body）
 */
@Serializable
class ShopColumnsModelList : ArrayList<ShopColumnsModel>() {
    /**
     * Returns the ArrayList element count unchanged.
     */
    override val size: Int
        get() = super.size
}

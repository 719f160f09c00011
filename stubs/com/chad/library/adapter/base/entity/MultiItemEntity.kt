// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): an item that
// says which kind of row shows it.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}

/*
 * Maps a list entity onto the entrance widget: each Entrance element becomes an image, name and
 * link passed to EntranceView.setup.
 */
package com.callenia.luyan.home.feedsflow.viewholder

import android.view.View
import com.callenia.android.gurunetwork.roadshowapi.model.Entrance
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity
import com.callenia.luyan.home.feedsflow.widget.EntranceView

class EntrancesViewHolder(view: View) : FeedFlowViewHolder(view) {
    /**
     * Null when the root view is not an EntranceView, and then bind does nothing.
     */
    private val entranceView: EntranceView? = view as? EntranceView
    override fun bind(item: FeedsFlowAdapterEntity<*>?) {
        (item?.entity as? List<*>)?.let { entrances ->
            entranceView?.run {
                setup(entrances.filterIsInstance(Entrance::class.java).map {
                    EntranceView.EntranceModel(it.imageUrl, it.name, it.link)
                })
            }
        }

    }
}

/*
 * Shows a list entity as an auto-playing image carousel whose clicks route to each banner's link.
 * Every bind reconfigures and restarts the carousel, then replaces its images with the covers of
 * the Banner items.
 */
package com.callenia.luyan.home.feedsflow.viewholder

import android.view.View
import com.callenia.luyan.R
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity
import com.callenia.luyan.util.GlideImageLoader
import com.callenia.luyan.util.router.PageRouter
import com.youth.banner.Banner
import com.youth.banner.Transformer

class BannerHolder(view: View) : FeedFlowViewHolder(view) {
    private val banner: Banner? = view.findViewById(R.id.banner)

    override fun bind(item: FeedsFlowAdapterEntity<*>?) {
        (item?.entity as? List<*>)?.let {
            val banners = it.filterIsInstance(com.callenia.android.gurunetwork.roadshowapi.model.Banner::class.java)
            banner?.run {
                setIndicatorGravity(7)
                setImageLoader(GlideImageLoader())
                setBannerAnimation(Transformer.Default)
                isAutoPlay(true)
                setDelayTime(2500)
                setIndicatorGravity(6)
                start()
                startAutoPlay()

                // Images and click positions index the same filtered banners list, so non-Banner
                // elements are skipped in both.
                update(banners.map { it.coverImage })
                setOnBannerListener { position->
                    banners.getOrNull(position)?.link.let {
                        PageRouter.route(itemView.context,it)
                    }

                }
            }
        }
    }
}

/*
 * Lists the share targets, each with an icon resource and a label resource, and a fixed display
 * name for each through platformName. defaultImage chooses the targets offered when sharing an
 * image.
 */
package com.callenia.android.gurukit.utils.shareUtils

import com.callenia.android.gurukit.R

enum class ShareEndPoint(val iconRes: Int, val labelRes: Int) {

    WECHAT_SESSION(R.mipmap.icon_platform_wechat, R.string.label_share_wechat),

    WECHAT_TIMELINE(R.mipmap.icon_platform_moment, R.string.label_share_moment),

    QQ(R.mipmap.icon_platform_qq, R.string.label_share_qq),

    SINA(R.mipmap.icon_platform_sina, R.string.label_share_sina),

    GLH_COMMUNITY(R.mipmap.icon_platform_community, R.string.label_share_glh),

    SAVE_IMAGE(R.mipmap.icon_platform_save, R.string.label_share_save_image),

    COPY_LINK(R.mipmap.icon_platform_link, R.string.label_share_copy_link),

    MORE(R.mipmap.icon_platform_more, R.string.label_share_more),

    SAVE_VIDEO_OR_IMAGE(R.mipmap.icon_platform_save, R.string.label_share_download_video),

    CHIEF_CIRCLE(R.mipmap.icon_platform_chiefcircle, R.string.text_wealth_circle);

    /**
     * The when covers all ten constants, so adding a constant without a branch here stops
     * compilation.
     */
    val platformName: String
        get() = when (this) {
            WECHAT_SESSION -> "微信"
            WECHAT_TIMELINE -> "朋友圈"
            QQ -> "QQ"
            SAVE_IMAGE -> "保存图片"
            SINA -> "微博"
            COPY_LINK -> "复制链接"
            SAVE_VIDEO_OR_IMAGE -> "保存到相册"
            CHIEF_CIRCLE -> "首席圈"
            GLH_COMMUNITY -> "格隆汇"
            MORE -> "更多"
        }

    companion object {

        /**
         * A getter, so it calls ShareTypeProvider.getAvailableType on every access with these
         * eight targets in this order; COPY_LINK and SAVE_VIDEO_OR_IMAGE are not passed in.
         */
        val defaultImage: List<ShareEndPoint>
            get() = ShareTypeProvider.getAvailableType(
                WECHAT_SESSION,
                WECHAT_TIMELINE,
                QQ,
                SINA,
                GLH_COMMUNITY,
                CHIEF_CIRCLE,
                SAVE_IMAGE,
                MORE
            )

    }

}

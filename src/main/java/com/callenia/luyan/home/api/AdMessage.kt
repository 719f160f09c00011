package com.callenia.luyan.home.api

/**
 * The splash ad. It comes from the ad server's splash route, the same one gurunetwork's
 * AdAPI.GetSplashAd reads, in the ad server's envelope (statusCode 200 on success, the ad in
 * result), as the guide pages of network.api.Ad do. The request carries no fields.
 */
class AdMessage {

    companion object {
        val uri = "/adapi/ad/load"

        class ReqMsg

        class AdInfo {
            // 广告图片
            var imgUrl: String? = null
            // 点击广告打开的链接
            var link: String? = null
        }

        class ServerMsg {
            var statusCode: Int? = null
            var result: AdInfo? = null
        }
    }
}

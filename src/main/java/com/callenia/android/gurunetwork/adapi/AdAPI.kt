/*
 * Describes the advertising endpoints as request classes nested in a sealed class. Each nested
 * class extends API, typed with the model its response decodes into, and fixes a GET route. Where
 * the endpoint needs them, it also builds a parameter map from its constructor arguments.
 */
package com.callenia.android.gurunetwork.adapi

import com.callenia.android.gurunetwork.adapi.model.AdModel
import com.callenia.android.gurunetwork.adapi.model.DiaoYanAdModel
import com.callenia.android.gurunetwork.adapi.model.FloatAdType
import com.callenia.android.gurunetwork.adapi.model.GuideImageBean
import com.callenia.android.gurunetwork.adapi.model.MemberFloatAdModel
import com.callenia.android.gurunetwork.adapi.model.PopAdModel
import com.callenia.android.gurunetwork.adapi.model.PopAdType
import com.callenia.android.gurunetwork.adapi.model.SplashAdModel
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType

sealed class AdAPI : TargetType {
    class GetSplashAd(appVersion: Int?, systemVersion: Int?) : API<SplashAdModel>() {
        override val route = Route.GET("/adapi/ad/load")

        /**
         * Both versions are nullable, so the map can hold null values, which is why its type is
         * Map<String, Int?>.
         */
        override val parameters: Map<String, Int?> = mapOf("av" to appVersion, "sv" to systemVersion)
    }

    class GetVIPRecommendAd : API<List<AdModel>>() {
        override val route = Route.GET("/adapi/ad/vip-recommend")
    }

    class GetFloatAd(type: FloatAdType) : API<MemberFloatAdModel>() {
        override val route = Route.GET("/adapi/ad/float")

        /**
         * The type is sent as its param string, not as the enum name.
         */
        override val parameters: Map<String, String> = mapOf("type" to type.param)
    }

    /**
     * The post id is sent as pid.
     */
    class GetArticleAd2(postId: Int) : API<List<AdModel>>() {
        override val route = Route.GET("/adapi/ad/app")

        override val parameters: Map<String, Int> = mapOf("pid" to postId)
    }


    class GetTelegramAd : API<List<AdModel>>() {
        override val route = Route.GET("/adapi/ad/web")

        /**
         * showType is fixed at 10 for every request, so this class takes no arguments.
         */
        override val parameters: Map<String, Int> = mapOf("showType" to 10)
    }


    class GetMyPortfolioAd : API<List<AdModel>>() {
        override val route = Route.GET("/adapi/ad/portfolio-mine")
    }

    class GetFollowedPortfolioAd : API<List<AdModel>>() {
        override val route = Route.GET("/adapi/ad/portfolio-focus")
    }

    class GetPopAd(popAdType: PopAdType) : API<PopAdModel>() {
        override val route = Route.GET("/adapi/ad/alert")

        /**
         * As in GetFloatAd, the query value comes from a string property of the enum, here type.
         */
        override val parameters: Map<String, String> = mapOf("type" to popAdType.type)
    }

    class GetGuidePics : API<List<GuideImageBean>>() {
        override val route = Route.GET("/adapi/ad/lead")
    }

    class GetUserCenterAdBanner : API<List<AdModel>>() {
        override val route = Route.GET("/adapi/ad/user-center-banner")
    }

    //diaoyan splash ad
    class GetDiaoYanSplashAd : API<List<DiaoYanAdModel>>() {
        /**
         * The type query is written into the route path itself instead of into a parameters map.
         */
        override val route = Route.GET("/ad-flow-api/client/advertisements?type=1")
    }

    class GetTopicDetailAd(topicId: Int?) : API<List<AdModel>>() {
        override val route = Route.GET("/adapi/ad/topic")

        /**
         * topicId can be null and goes into the map unchanged.
         */
        override val parameters: Map<String, Int?> = mapOf("topicId" to topicId)
    }

}

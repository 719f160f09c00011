/*
 * Groups request descriptors for IPO endpoints, each extending API typed with the model its
 * response decodes into. IPOMargin puts its arguments into a GET route, while GetPublishedData and
 * GetAgent set a fixed path plus a parameters map.
 */
package com.callenia.android.gurunetwork.hkipoapi

import com.callenia.android.gurunetwork.hkipoapi.model.HKIPOMargin
import com.callenia.android.gurunetwork.hkipoapi.model.InstitutionProjectsModel
import com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.Route

class HKIPOAPI {

    class IPOMargin(market: String, code: String) : API<HKIPOMargin>() {
        /**
         * Market and code become path segments as given, so market "HK" and code "01234" yield
         * /hkipo/ipo/margin/HK/01234.
         */
        override val route: Route.GET = Route.GET("/hkipo/ipo/margin/$market/$code")
    }

    class GetPublishedData(val market: String, val code: String) : API<NewStockPublishedDataModel>() {
        override val path: String = "/hkipo/ipo/published-data"

        override val parameters = mapOf("market" to market, "code" to code)
    }

    class GetAgent(val type: String, val id: Int) : API<InstitutionProjectsModel>() {
        override val path: String = "/hkipo/ipo/agent"

        override val parameters = mapOf("type" to type, "id" to id)
    }
}

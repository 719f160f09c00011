/*
 * Fetches one article's details by post id and publishes the result through LiveData, so observers
 * receive it asynchronously.
 */
package com.callenia.luyan.article

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callenia.android.gurunetwork.networking.GuruRequest
import com.callenia.android.gurunetwork.networking.RoadshowResponse
import com.callenia.android.gurunetwork.roadshowapi.RoadshowAPI
import com.callenia.android.gurunetwork.roadshowapi.model.RoadshowArticle
import com.callenia.luyan.R
import com.callenia.luyan.util.ToastUtil
import com.github.kittinunf.result.Result

class ArticleDetailViewMode : ViewModel() {

    var articleDetailBean: MutableLiveData<RoadshowArticle> = MutableLiveData()

    fun getData(postId: Int, isResearchReport: Boolean) {

        // The flag picks the endpoint: research report when true, news item otherwise, with the
        // same post id.
        val api =
            if (isResearchReport) RoadshowAPI.GetResearchReport(postId) else RoadshowAPI.GetNewsInfo(
                postId
            )
        GuruRequest.rsRequest<RoadshowArticle>(api){ result ->
            if (result is Result.Success) {
                // A missing body or data field posts null, so observers must handle null.
                articleDetailBean.value = result.value?.data
            } else {
                // A failure only shows a toast and keeps the previous value.
                ToastUtil.showErrorToast(R.string.net_error)
            }
        }
    }
}

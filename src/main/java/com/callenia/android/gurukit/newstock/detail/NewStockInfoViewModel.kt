/*
 * Loads one new stock's detail with a single request and publishes its parts to LiveData and to
 * the hidden trading adapter. NewStockInfoFragmentBindingImpl shows the name and issueInfo.
 * Nothing loads until getNewStockInfo is called.
 */
package com.callenia.android.gurukit.newstock.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruRequest
import com.callenia.android.gurunetwork.webapi.WebAPI
import com.callenia.android.gurunetwork.webapi.model.NewStockDetail
import com.callenia.android.gurunetwork.webapi.model.NewStockLevel

/**
 * A new listing's details for NewStockInfoFragment: its name, issue dates and the hidden (grey
 * market) trading rows. With hideLevelInfo the level section is not offered.
 */
class NewStockInfoViewModel(private val hideLevelInfo: Boolean = false) : ViewModel() {
    val name = MutableLiveData<String>()
    val issueInfo = MutableLiveData<NewStockDetail.IssueInfo>()
    val level = MutableLiveData<NewStockLevel?>()
    val hiddenTradingInfoAdapter = HiddenInfoAdapter()

    fun getNewStockInfo(stockCode: String) {
        GuruRequest.rawRequest<BaseResponse<NewStockDetail>>(WebAPI.GetSecondaryNewStock(stockCode)) { result ->
            val detail = result.component1()?.result ?: return@rawRequest
            name.postValue(detail.stock?.name)
            // When hideLevelInfo is set, level is posted as null whatever the server sent.
            level.postValue(if (hideLevelInfo) null else detail.level)
            // filterNotNull drops null rows; a missing hiddenInfo list passes null to the adapter.
            hiddenTradingInfoAdapter.setNewData(detail.hiddenInfo?.filterNotNull()?.toMutableList())
            // postValue hands the value to the main thread, so observers see it after this
            // callback returns, not at once.
            issueInfo.postValue(detail.issueInfo)
        }
    }
}

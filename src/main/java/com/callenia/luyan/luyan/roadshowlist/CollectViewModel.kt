/*
 * Toggles whether a roadshow is favorited, with collected as the state that both picks the next
 * request and records its outcome. requestCollect sends a favorite call when collected is not true
 * and an unfavorite call otherwise. It decodes the reply with Gson and turns it into a success or
 * a GuruRequestError. The completion lambda then updates collected and shows a toast.
 */
package com.callenia.luyan.luyan.roadshowlist

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.RoadshowResponse
import com.callenia.android.gurunetwork.roadshowapi.RoadshowAPI
import com.callenia.luyan.api.bean.CompanyRoadshowInfo
import com.callenia.luyan.util.ToastUtil
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Reader

class CollectViewModel : ViewModel() {
    /**
     * This starts at false, so the first call on a fresh model always sends a favorite request.
     */
    val collected = ObservableField<Boolean>(false)


    fun requestCollect(roadshowInfo: CompanyRoadshowInfo?) {
        // If either level is null, the method returns without a request or a toast.
        if (roadshowInfo != null && roadshowInfo.roadshowInfo != null) {
            val rid = roadshowInfo.roadshowInfo.rid
            // This captures the state before the request, and the completion lambda uses this
            // snapshot rather than re-reading collected.
            val isCollected = collected.get() == true
            val api = if (!isCollected) {
                RoadshowAPI.FavoriteRoadshow(rid)
            } else {
                RoadshowAPI.UnFavoriteRoadshow(rid)
            }

            val completion: (Result<RoadshowResponse<Any>, GuruRequestError>) -> Unit = {
                when (it) {
                    is Result.Success -> {
                        val successCollect = it.value
                        // For example, with isCollected false and errCode 0 this sets true and the
                        // toast reads as a successful favorite; with isCollected true it sets
                        // false.
                        collected.set(successCollect.errCode == 0 && !isCollected)
                        ToastUtil.showSuccessToast(
                                if (collected.get() == true)
                                    "收藏成功"
                                else
                                    "取消收藏成功"
                        )
                    }
                    is Result.Failure -> {
                        val exception = it.error
                        // On failure collected is left unchanged, and the message follows the
                        // state from before the request.
                        ToastUtil.showErrorToast(
                                if (isCollected)
                                    "取消收藏失败"
                                else
                                    "收藏失败")
                    }
                }
            }

            val gson = Gson()
            Fuel.universalRequest(api).prepareBody(api)
                    .response(object : ResponseDeserializable<RoadshowResponse<Any>> {
                        // The TypeToken keeps the full generic type, so Gson fills the untyped
                        // payload with its own map and list structures.
                        override fun deserialize(reader: Reader): RoadshowResponse<Any>? =
                                gson.fromJson(reader, object : TypeToken<RoadshowResponse<Any>>() {}.type)
                    }) { _, _, result ->
                        when (result) {
                            is Result.Success -> {
                                // Only errCode 0 counts as success.
                                if (result.value.errCode == 0) {
                                    completion(Result.success(result.value))
                                } else {
                                    // A non-zero server code is reported as a business error
                                    runCatching {
                                        // If completion itself throws here, runCatching catches it
                                        // and completion runs a second time with that exception as
                                        // a Serialization error.
                                        completion(Result.error(GuruRequestError.Business(result.value.errCode, result.value.errMsg)))
                                    }.exceptionOrNull()?.let {
                                        completion(Result.error(GuruRequestError.Serialization(it)))
                                    }
                                }
                            }
                            is Result.Failure -> {
                                // Any failure Fuel reports for the call is wrapped as a Network
                                // error.
                                completion(Result.error(GuruRequestError.Network(result.getException())))
                            }
                        }
                    }
        }
    }

}

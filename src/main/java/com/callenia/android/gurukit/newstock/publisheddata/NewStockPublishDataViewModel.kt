/*
 * Fetches the published data for one new stock listing and turns it into rows for a multi-item
 * list adapter. getData runs in a coroutine. It issues a Fuel request and suspends until the
 * callback fires. The raw bytes are parsed into a BaseResponse by parseResponse and then unwrapped
 * by unwrapResponse, and the error notifier sees the result before the coroutine resumes. A
 * successful model goes through convert, which reads the model's fields reflectively with
 * toPairArray in a fixed section order. For each section convert emits a title row plus rows for
 * that section, and the whole list replaces the adapter's contents.
 */
package com.callenia.android.gurukit.newstock.publisheddata

import android.util.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.newstock.publisheddata.models.BaseStoneHeaderEntity
import com.callenia.android.gurukit.newstock.publisheddata.models.BasicInfoEntity
import com.callenia.android.gurukit.newstock.publisheddata.models.CategoryItemEntity
import com.callenia.android.gurukit.newstock.publisheddata.models.CompanyOverviewEntity
import com.callenia.android.gurukit.newstock.publisheddata.models.ExecutivesEntity
import com.callenia.android.gurukit.newstock.publisheddata.models.ExecutivesHeaderEntity
import com.callenia.android.gurukit.newstock.publisheddata.models.LinkedNameEntity
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.hkipoapi.HKIPOAPI
import com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruNetworkErrorNotifier
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.result.getOrNull
import com.callenia.android.guruuicomponent.recyclerview.adapter.multiitemadapter.GuruMultiItemAdapter
import com.callenia.android.guruuicomponent.recyclerview.adapter.multiitemadapter.MultiItemAdapterEntity
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Requests run in viewModelScope, so an unfinished load is cancelled when the view model is
 * cleared.
 */
class NewStockPublishDataViewModel : ViewModel() {

    /**
     * Its contents are replaced by setNewData on each successful load; failed loads leave the
     * current rows in place.
     */
    val dataAdapter = GuruMultiItemAdapter()

    fun getData(market: String?, code: String?) {
        // Both identifiers are needed to build the request path, so a missing one makes the call a
        // silent no-op.
        if (market == null || code == null) return

        viewModelScope.launch {

            val target: API<*> = HKIPOAPI.GetPublishedData(market, code)
            val response = withContext(Dispatchers.IO) {
                // suspendCoroutine turns Fuel's callback into a suspension. The continuation may
                // be resumed only once, and the callback chain below resumes it exactly once per
                // response.
                suspendCoroutine<Result<NewStockPublishedDataModel, Exception>> { continuation ->
                    val completion: (Result<NewStockPublishedDataModel, Exception>) -> Unit = {
                        continuation.resume(it)
                    }
                    // unwrapResponse is applied twice to the same result. One call is here for the
                    // value handed back, and one is in notified for the error handler.
                    val unwrapped: (Result<BaseResponse<NewStockPublishedDataModel>, GuruRequestError>) -> Unit = {
                        completion(unwrapResponse(it))
                    }
                    // Report request errors before handing the unwrapped result back
                    val notified: (Result<BaseResponse<NewStockPublishedDataModel>, GuruRequestError>) -> Unit = { baseResult ->
                        GuruNetworkErrorNotifier.handle(unwrapResponse(baseResult))
                        unwrapped(baseResult)
                    }
                    // prepareBody attaches whatever body the target defines before the
                    // asynchronous response callback is registered.
                    Fuel.universalRequest(target)
                            .prepareBody(target)
                            .response { _, _, result -> notified(parseResponse(result)) }
                }
            }

            // convert returns null only for null input. The adapter gets a fresh mutable list
            // built from the converted rows.
            response.getOrNull()
                    ?.let(::convert)
                    ?.let { dataAdapter.setNewData(it.toMutableList()) }
        }
    }

    /**
     * Turns Fuel's byte result into a typed response. A transport failure becomes
     * GuruRequestError.Network, and any exception while decoding becomes
     * GuruRequestError.Serialization, so no parse error escapes the callback.
     */
    private fun parseResponse(
            result: Result<ByteArray, FuelError>
    ): Result<BaseResponse<NewStockPublishedDataModel>, GuruRequestError> {
        return when (result) {
            is Result.Success -> try {
                val parsed = ByteArrayInputStream(result.value).use { stream ->
                    val format = GuruJson.format
                    // The whole body is read into memory as UTF-8 text before decoding.
                    val text = InputStreamReader(stream, Charsets.UTF_8).buffered().readText()
                    // The inner serializer is looked up through the format's serializersModule, so
                    // any contextual serializers registered in GuruJson apply to the model.
                    format.decodeFromString(
                            BaseResponse.serializer(format.serializersModule.serializer<NewStockPublishedDataModel>()),
                            text
                    )
                }
                Result.success(parsed)
            } catch (e: Throwable) {
                Result.error(GuruRequestError.Serialization(e))
            }
            is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
        }
    }

    // Only a 200 status with a non-null result counts as success
    private fun unwrapResponse(
            baseResult: Result<BaseResponse<NewStockPublishedDataModel>, GuruRequestError>
    ): Result<NewStockPublishedDataModel, Exception> {
        return try {
            when (baseResult) {
                is Result.Success -> {
                    val value = baseResult.value
                    try {
                        // For example, status 200 with a null result gives Empty, and status 500
                        // gives Business(500, message) whatever result holds.
                        if (value.statusCode == 200) {
                            value.result?.let { Result.success(it) } ?: Result.error(GuruRequestError.Empty())
                        } else {
                            Result.error(GuruRequestError.Business(value.statusCode, value.message))
                        }
                    } catch (e: Throwable) {
                        Result.error(GuruRequestError.Serialization(e))
                    }
                }
                is Result.Failure -> Result.Failure(baseResult.error)
            }
        } catch (e: Exception) {
            // Any exception raised while building the result is returned as an error value instead
            // of being thrown into the callback.
            Result.error(e)
        }
    }

    /**
     * Returns null for a null model. Otherwise it returns sections in the order of toPairArray's
     * names. A section whose field is null still yields its title row whenever a context is
     * available, because the title does not depend on the value.
     */
    internal fun convert(rawData: NewStockPublishedDataModel?): List<MultiItemAdapterEntity<*>>? {
        return rawData?.run {
            toPairArray(this@run).map { p ->

                val result = mutableListOf<MultiItemAdapterEntity<*>>()
                // Only the info section carries a prospectus link; the other sections' title rows
                // get a null pdfUrl.
                val pdfUrl = (p.second as? NewStockPublishedDataModel.Info)?.prospectusLink

                // getCategoryTitle returns null when ContextProvider has no context, and then the
                // section has no title row.
                getCategoryTitle(p.first)?.let {
                    CategoryItemEntity(it, pdfUrl)
                }?.let {
                    result += it
                }

                when (p.first) {
                    "info"     -> {
                        (p.second as? NewStockPublishedDataModel.Info)?.let {
                            result += BasicInfoEntity(it)
                        }
                    }
                    "overview" -> {
                        (p.second as? List<*>)?.map {
                            // An element of another type becomes null, and the entity still
                            // receives that null.
                            it as? NewStockPublishedDataModel.Overview
                        }?.map {
                            CompanyOverviewEntity(it)
                        }?.let {
                            result += it
                        }
                    }
                    "executives" -> {
                        (p.second as? List<*>)?.map {
                            it as? NewStockPublishedDataModel.Executive
                        }?.map {
                            ExecutivesEntity(it)
                        }?.let {
                            // The executives header row is added only when at least one entry
                            // exists, so an empty list leaves just the category title.
                            if (it.isNotEmpty()) {
                                result += ExecutivesHeaderEntity()
                                result += it
                            }
                        }
                    }
                    "sponsors",
                    "underwriter",
                    "accountManager" -> {
                        (p.second as? List<*>)?.map {
                            it as? NewStockPublishedDataModel.LinkedName
                        }?.map {
                            // Sponsors, underwriters and account managers share one row type built
                            // from name and link alone.
                            LinkedNameEntity(it?.name, it?.link)
                        }?.let {
                            result += it
                        }
                    }
                    "cornerstoneInvestors" -> {
                        (p.second as? List<*>)?.map {
                            it as? NewStockPublishedDataModel.CornerstoneInvestor
                        }?.map {
                            // Cornerstone investor rows also carry rate and liberate.
                            LinkedNameEntity(it?.name, it?.link, it?.rate, it?.liberate)
                        }?.let {
                            if (it.isNotEmpty()) {
                                result += BaseStoneHeaderEntity()
                                result += it
                            }
                        }
                    }
                }
                // The per-section lists are flattened in section order into a single adapter list.
                result
            }.flatten()
        }
    }

    /**
     * Maps a section key to its localized title; unknown keys give null.
     */
    private fun getCategoryTitle(key: String): String? {
        return when(key) {
            "info"                 -> ContextProvider.context?.getString(R.string.text_basic_info)
            "overview"             -> ContextProvider.context?.getString(R.string.text_company_overview)
            "executives"           -> ContextProvider.context?.getString(R.string.text_executives)
            "cornerstoneInvestors" -> ContextProvider.context?.getString(R.string.text_cornerstone_investor)
            "sponsors"             -> ContextProvider.context?.getString(R.string.text_sponsor)
            "underwriter"          -> ContextProvider.context?.getString(R.string.text_underwriter)
            "accountManager"       -> ContextProvider.context?.getString(R.string.text_bookkeeper)
            else -> null
        }
    }

    /**
     * Reads every declared field of the model's class and of its direct superclass by reflection
     * and keeps the non-null values keyed by field name. The runtime field names must equal the
     * strings in names, or the matching section comes back with a null value.
     */
    private fun toPairArray(model: NewStockPublishedDataModel) : List<Pair<String, Any?>> {
        val clazz = model.javaClass
        val superclass = clazz.superclass
        val fields = clazz.declaredFields
        val superFields = superclass?.declaredFields
        val valueMap = ArrayMap<String, Any>()
        // This list fixes the display order: info, cornerstone investors, sponsors, account
        // manager, underwriter, overview, executives.
        val names = arrayListOf("info", "cornerstoneInvestors", "sponsors", "accountManager", "underwriter", "overview", "executives")

        fields!!.forEach {
            // Making the field accessible lets private backing fields be read.
            it.isAccessible = true
            val fieldValue = it.get(model)
            if (fieldValue != null) {
                valueMap += it.name to fieldValue
            }
        }

        superFields?.forEach {
            it.isAccessible = true
            val fieldValue = it.get(model)
            if (fieldValue != null) {
                // Superclass fields are inserted after the class's own fields, so a same-named
                // superclass field overwrites the earlier entry.
                valueMap += it.name to fieldValue
            }
        }

        // Exactly seven pairs are always returned. For example, a model whose sponsors field is
        // null yields Pair("sponsors", null).
        return names.map {
            Pair(it, valueMap[it])
        }
    }
}

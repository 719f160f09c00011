/*
 * Feeds raw bytes and decoded envelopes to GuruRequest's mapping steps and checks which
 * GuruRequestError each one ends in, then runs real awaits against a local Backend. BaseResponse
 * succeeds on status 200 with a result, and RoadshowResponse on code 0 with data. Either envelope
 * without its payload yields Empty, and any other code yields Business. The network test starts
 * the backend, tries the await variants, stops it and then expects Network from a port with no
 * server.
 */
package com.callenia.android.gurunetwork

import com.callenia.android.gurunetwork.networking.GuruRequest
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.RoadshowResponse
import com.callenia.android.gurunetwork.networking.awaitIgnoreResult
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.server.ServerProvider
import com.callenia.android.gurunetwork.webapi.WebAPI
import com.callenia.backend.Backend
import com.github.kittinunf.fuel.core.FuelManager
import java.util.concurrent.Executor
import com.github.kittinunf.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Response decoding: the envelopes, and each error a request can end in. */
@RunWith(RobolectricTestRunner::class)
class ResponseDecodingTest {
    /**
     * The cast throws if the result succeeded, so a success where a failure was expected fails the
     * test.
     */
    private fun error(result: Result<*, GuruRequestError>) = (result as Result.Failure).error

    @Test
    fun envelopeCodesAndBrokenBodies() {
        // A body cut off mid-JSON fails as Serialization.
        assertTrue(error(GuruRequest.mapResponse<BaseResponse<String>>(Result.success("{\"statusCode\":".toByteArray()))) is GuruRequestError.Serialization)
        val business = error(GuruRequest.mapResult(Result.success(BaseResponse<String>(404, "gone")))) as GuruRequestError.Business
        // The message is prefixed with the code, so 404 and gone give "404: gone".
        assertEquals(404 to "404: gone", business.code to business.localizedMessage)
        // Status 200 without a result is still a failure, reported as Empty.
        assertTrue(error(GuruRequest.mapResult(Result.success(BaseResponse<String>(200, "ok")))) is GuruRequestError.Empty)

        // Roadshow envelopes use code 0 for success, not 200.
        assertEquals("x", GuruRequest.mapRsResult(Result.success(RoadshowResponse(0, "", data = "x"))).get())
        assertEquals(7, (error(GuruRequest.mapRsResult(Result.success(RoadshowResponse<String>(7, "no")))) as GuruRequestError.Business).code)
        assertTrue(error(GuruRequest.mapRsResult(Result.success(RoadshowResponse<String>(0, "")))) is GuruRequestError.Empty)
        // a contact's link decodes as the link it is
        val contact = GuruRequest.mapResponse<BaseResponse<com.callenia.android.gurunetwork.research.model.ContactModel>>(
            Result.success("{\"statusCode\":200,\"message\":\"\",\"result\":{\"title\":\"客服\",\"type\":\"SALESMAN\",\"url\":\"https://m.example.com/c\"}}".toByteArray()))
        assertEquals("https://m.example.com/c", contact.get().result!!.url)
        // a market other than US or HK is left empty and the stock keeps the rest
        val stocks = GuruRequest.mapResponse<BaseResponse<List<com.callenia.android.gurunetwork.genericmodel.GuruStock>>>(
            Result.success("{\"statusCode\":200,\"message\":\"\",\"result\":[{\"market\":\"hk\",\"code\":\"00700\"},{\"market\":\"SH\",\"code\":\"600519\"}]}".toByteArray()))
        // Market matching ignores case, so hk gives HK, while SH maps to null and the code is
        // kept.
        assertEquals(listOf(com.callenia.android.gurunetwork.genericmodel.GuruStock.Market.HK to "00700", null to "600519"), stocks.get().result!!.map { it.market to it.code })
    }

    @Test
    fun callbackAwaitAndIgnoreResultFromTheStandIn() = runBlocking {
        // Fuel answers on the main looper, which this blocked test thread is; answer in place.
        FuelManager.instance.callbackExecutor = Executor { it.run() }
        // start returns the backend, so it is built and started in one expression.
        val backend = Backend(0, File("build/backend-data.json")).start()
        try {
            ServerProvider.url = backend.url
            // A service URL exists for android, while ios gets a 404 Business error.
            assertEquals("http://127.0.0.1:18080/customer-service", GuruRequest.await(WebAPI.GetUserServiceUrl("android")).get())
            assertEquals(404, (error(GuruRequest.await(WebAPI.GetUserServiceUrl("ios"))) as GuruRequestError.Business).code)
            // awaitIgnoreResult yields Unit on success in place of decoded data.
            assertEquals(Unit, GuruRequest.awaitIgnoreResult(WebAPI.ClearAllMessages("/api/message/markAllRead")).get())
            // awaitResponse keeps the envelope, here status 200 with four groups.
            val raw = GuruRequest.awaitResponse(WebAPI.GetMessageGroups("/api/messageGroups/v1")).get()
            assertEquals(200 to 4, raw.statusCode to raw.result!!.size)
        } finally {
            backend.stop()
        }
        // With the backend stopped, a port with no server makes the call fail as Network.
        ServerProvider.url = "http://127.0.0.1:1"
        assertTrue(error(GuruRequest.await(WebAPI.GetUserServiceUrl("android"))) is GuruRequestError.Network)
    }
}

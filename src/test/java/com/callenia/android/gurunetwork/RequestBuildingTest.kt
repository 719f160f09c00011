/*
 * Builds requests from WebAPI and ResearchAPI targets with Fuel.universalRequest and prepareBody,
 * then checks method, URL, query parameters, JSON or multipart bodies and sign parameters. The GET
 * target carries its parameters in the query and leaves the body empty. The POST and DELETE
 * targets here send JSON and no query parameters. Signs depend on the token of the global
 * GuruNetwork.userDelegate, which the last test sets and then clears.
 */
package com.callenia.android.gurunetwork

import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.GuruNetworkUserDelegate
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.quoteapi.model.StockBaseData
import com.callenia.android.gurunetwork.research.ResearchAPI
import com.callenia.android.gurunetwork.server.ServerProvider
import com.callenia.android.gurunetwork.webapi.WebAPI
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Method
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.security.MessageDigest

/** Request building: routes, URL or JSON parameters, uploads, and the signed requests. */
@RunWith(RobolectricTestRunner::class)
class RequestBuildingTest {
    /**
     * Lower-case hex digest with two digits per byte, in the form the sign values are compared in.
     */
    private fun hash(algorithm: String, text: String) =
        MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * The request body after prepareBody, decoded as text.
     */
    private fun body(target: TargetType) = String(Fuel.universalRequest(target).prepareBody(target).body.toByteArray())

    @Test
    fun getSendsQueryAndBodylessMethodsPostJson() {
        ServerProvider.url = "http://127.0.0.1:18080"
        // The list type is added to the path as a segment, and limit and timestamp go to the query
        // in that order.
        val list = WebAPI.GetSystemMessageList("/api/messages", "system", 100, 5L)
        val request = Fuel.universalRequest(list).prepareBody(list)
        assertEquals(Method.GET to "http://127.0.0.1:18080/api/messages/system", request.method to request.url.toString())
        assertEquals(listOf("limit" to 100, "timestamp" to 5L), request.parameters)
        assertEquals("", body(list))

        // isFollow true selects the unfollow path.
        val follow = WebAPI.SubscribeUser(isFollow = true, userId = "7")
        assertEquals(Method.POST to "/api/friendships/unfollow", follow.method to follow.path)
        assertEquals("""{"destUserId":"7"}""", body(follow))
        assertEquals(emptyList<Any>(), Fuel.universalRequest(follow).parameters)

        val remove = WebAPI.RemoveStockFromGroup(listOf(StockBaseData("HK", "00700"), StockBaseData(null, "1")), null)
        assertEquals(Method.DELETE to "/api/stock-groups/stocks/v1", remove.method to remove.path)
        // Each stock is market plus code: HK and 00700 give HK00700, and a null market leaves just
        // the code 1.
        assertEquals("""{"stocks":["HK00700","1"]}""", body(remove))
    }

    @Test
    fun uploadCarriesTheFilePart() {
        // A temp file with known contents serves as the avatar upload.
        val file = File.createTempFile("avatar", ".png").apply { writeText("png") }
        val request = Fuel.universalRequest(WebAPI.UpdateUserAvatar(file))
        assertEquals(Method.POST, request.method)
        assertEquals(true, request.header("Content-Type").first().startsWith("multipart/form-data"))
        // The part is named upload and carries the file's own name.
        assertEquals(true, String(request.body.toByteArray()).contains("name=\"upload\"; filename=\"${file.name}\""))
    }

    @Test
    fun signsWithTheUserToken() {
        GuruNetwork.userDelegate = null
        // With no user delegate there is no token, so no sign is produced.
        assertEquals(null, WebAPI.CheckoutOrder("google", "o1", "p1", "tok", "key").parameters!!["sign"])
        GuruNetwork.userDelegate = object : GuruNetworkUserDelegate {
            override var token: String? = "user"
            override var jSessionID: String? = null
            override var userName: String? = null
            override var userID: String? = null
            override fun updateAuthCredentials(token: String?, jSessionID: String?, cookies: List<String>) {}
        }
        // Worked: the order hash is SHA-256 over the strings tok, o1 and google, then
        // GuruNetwork.platform, in that order; p1 is left out.
        val order = hash("SHA-256", "toko1google${GuruNetwork.platform}")
        // The sign is SHA-256 over that order hash, the string key and the user's token "user".
        assertEquals(hash("SHA-256", "${order}keyuser"), WebAPI.CheckoutOrder("google", "o1", "p1", "tok", "key").parameters!!["sign"])

        val abandon = ResearchAPI.AbandonAccount("1234").parameters!!
        // AbandonAccount signs the token, the account 1234 and its own timestamp with SHA-1, in
        // upper-case hex.
        assertEquals(hash("SHA-1", "user1234${abandon["timestamp"]}").uppercase(), abandon["sign"])
        // Clearing the global delegate keeps this token out of other tests.
        GuruNetwork.userDelegate = null
    }
}

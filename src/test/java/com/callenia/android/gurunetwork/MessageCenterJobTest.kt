/*
 * Runs message-centre requests through WebAPI and GuruRequest against a local Backend loaded from
 * a JSON data file, acting as a user whose ID the tests switch. setUp starts the backend, points
 * ServerProvider and GuruNetwork at it and installs the user delegate before any request runs;
 * tearDown stops the backend. One test checks that a follow raises the follow group's badge and
 * that listing the interactions clears it. The other checks that marking all read clears the
 * system badge.
 */
package com.callenia.android.gurunetwork

import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.GuruNetworkUserDelegate
import com.callenia.android.gurunetwork.networking.GuruRequest
import com.callenia.android.gurunetwork.networking.SpecialPlatform
import com.callenia.android.gurunetwork.networking.awaitIgnoreResult
import com.callenia.android.gurunetwork.server.ServerProvider
import com.callenia.android.gurunetwork.webapi.WebAPI
import com.callenia.backend.Backend
import com.github.kittinunf.fuel.core.FuelManager
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The message centre's groups and lists, through WebAPI and GuruRequest, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessageCenterJobTest {
    private val backend = Backend(0, File("build/backend-data.json"))
    /**
     * userID is a var so a test can act as another user between requests, while the token stays
     * fixed.
     */
    private val user = object : GuruNetworkUserDelegate {
        override var token: String? = "t"
        override var jSessionID: String? = null
        override var userName: String? = null
        override var userID: String? = "1"
        override fun updateAuthCredentials(token: String?, jSessionID: String?, cookies: List<String>) {}
    }

    @Before
    fun setUp() {
        // The backend starts before its url is copied into ServerProvider.
        backend.start()
        // Fuel answers on the main looper, which this blocked test thread is; answer in place.
        FuelManager.instance.callbackExecutor = Executor { it.run() }
        ServerProvider.url = backend.url
        // Platform and user delegate are globals on GuruNetwork, so they are set again before each
        // test's requests.
        GuruNetwork.specialPlatform = SpecialPlatform.Roadshow
        GuruNetwork.userDelegate = user
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * result.get() throws on failure, so a failed request ends the test with its error and no
     * assertion runs on bad data.
     */
    private fun <T : Any> get(result: com.github.kittinunf.result.Result<T, *>): T = result.get()

    @Test
    fun followShowsInGroupsAndInteractionListUntilRead() = runBlocking {
        // Acts as user 2. isFollow true posts to the unfollow path, as RequestBuildingTest shows,
        // so false here makes user 2 follow user 1.
        user.userID = "2"
        get(GuruRequest.awaitIgnoreResult(WebAPI.SubscribeUser(isFollow = false, userId = "1")))
        user.userID = "1"
        // Back as user 1, the follow group shows one unread item with its latest title.
        val follow = get(GuruRequest.await(WebAPI.GetMessageGroups("/api/messageGroups/v1"))).first { it.name == "关注" }
        assertEquals("1", follow.badge)
        assertEquals("路演助手", follow.latestActivity?.title)

        // rsAwait decodes the Roadshow envelope, and a null timestamp asks for the newest page of
        // up to 20.
        val page = get(GuruRequest.rsAwait(WebAPI.GetInteractionMessageList("/api/message/v2/interaction", "follow", 20, null)))
        assertEquals("关注", page.title)
        // The follower is user 2, and user 1 does not follow back.
        assertEquals(listOf(2 to false), page.messages!!.map { it.userId to it.isFollow })
        // Passing the last message's timestamp asks for the page before it, which is empty.
        val older = GuruRequest.rsAwait(WebAPI.GetInteractionMessageList("/api/message/v2/interaction", "follow", 20, page.messages!!.last().timestamp))
        assertTrue(get(older).messages!!.isEmpty())
        // Once the list has been read, the badge is gone.
        assertEquals(null, get(GuruRequest.await(WebAPI.GetMessageGroups("/api/messageGroups/v1"))).first { it.name == "关注" }.badge)
    }

    @Test
    fun systemNotificationsAndMarkAllRead() = runBlocking {
        assertEquals("1", get(GuruRequest.await(WebAPI.GetMessageGroups("/api/messageGroups/v1"))).first { it.name == "系统通知" }.badge)
        get(GuruRequest.awaitIgnoreResult(WebAPI.ClearAllMessages("/api/message/markAllRead")))
        val list = get(GuruRequest.rsAwait(WebAPI.GetSystemMessageList("/api/message/v2/notification", "system", 100, null)))
        assertEquals(listOf("欢迎使用路演" to 0), list.messages!!.map { it.title to it.unread })
        assertEquals(null, get(GuruRequest.await(WebAPI.GetMessageGroups("/api/messageGroups/v1"))).first { it.name == "系统通知" }.badge)
    }
}

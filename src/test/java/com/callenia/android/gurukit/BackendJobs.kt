package com.callenia.android.gurukit

import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.GuruNetworkUserDelegate
import com.callenia.android.gurunetwork.networking.SpecialPlatform
import com.callenia.android.gurunetwork.server.ServerProvider
import com.callenia.backend.Backend
import com.github.kittinunf.fuel.core.FuelManager
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.Executor

/** Jobs run against the backend stand-in, signed in as user 1 of the data file. */
abstract class BackendJobs {
    protected val backend = Backend(port, File("build/backend-data.json"))

    @Before
    fun setUp() {
        backend.start()
        port = java.net.URI(backend.url).port
        FuelManager.instance.callbackExecutor = Executor { it.run() }
        ServerProvider.url = backend.url
        GuruNetwork.specialPlatform = SpecialPlatform.Roadshow
        GuruNetwork.userDelegate = object : GuruNetworkUserDelegate {
            override var token: String? = "t"
            override var jSessionID: String? = null
            override var userName: String? = null
            override var userID: String? = "1"
            override fun updateAuthCredentials(token: String?, jSessionID: String?, cookies: List<String>) {}
        }
        ContextProvider.context = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() = backend.stop()

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(condition())
    }

    private companion object {
        /** One port for the whole test JVM: the app's Retrofit clients keep the first server URL they see. */
        var port = 0
    }
}

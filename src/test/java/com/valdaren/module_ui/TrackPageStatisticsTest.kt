/*
 * Drives the page-time tracker against a MockWebServer, with RxJava's computation scheduler
 * replaced by a TestScheduler so minutes pass only when a test advances them. setUp points the
 * HTTP client at the mock server and opens the database. Each test stores or clears a login,
 * starts one or two page timers, advances virtual time, then reads what the server received.
 * tearDown calls disposeAllTrack before resetting the RxJava hooks so no timer from one test fires
 * into the next.
 */
package com.valdaren.module_ui

import com.valdaren.database.DAOManager
import com.valdaren.database.entity.AuthToken
import com.valdaren.database.entity.UserInfo
import com.valdaren.module_ui.utils.TrackPageStatistics
import com.valdaren.network.http.HttpClient
import com.valdaren.network.http.config.HttpConfiguration
import com.valdaren.network.http.config.IInterceptorDelegate
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** Ten minutes on a page tag the user (PUT user-tag-infos); a newer page's timer replaces the older one. */
@RunWith(RobolectricTestRunner::class)
class TrackPageStatisticsTest {

    private val server = MockWebServer()
    private val time = TestScheduler()

    @Before
    fun setUp() {
        server.start()
        // Timers built on the computation scheduler now run on virtual time. io work runs inline
        // on the calling thread, so the HTTP call happens inside advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        HttpClient.initHttpClient(object : HttpConfiguration {
            override val baseUrl = server.url("/").toString()
            override val apiVersion = "v5.3"
            override val publicaHeader: Map<String, String> = emptyMap()
        }, object : IInterceptorDelegate {
            override fun intercept(chain: Interceptor.Chain): Response? = null
        })
        DAOManager.getInstance().prepare(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        TrackPageStatistics.disposeAllTrack()
        RxJavaPlugins.reset()
        DAOManager.getInstance().tearDown()
        server.shutdown()
    }

    /**
     * Saves a login for user kid 1 with an empty role list, so the tests that expect a request run
     * as a logged-in user.
     */
    private fun logIn() {
        val user = UserInfo().apply { kid = 1L; roles = arrayListOf() }
        DAOManager.getInstance().loginServ.saveLoginInfo(AuthToken(null, 1L, "t", "r", Long.MAX_VALUE, false, false, Long.MAX_VALUE), user)
    }

    @Test
    fun tenMinutesOnCoursePagesTagTheUser() {
        logIn()
        // Only one response is queued because at most one PUT is expected per test.
        server.enqueue(MockResponse().setBody("""{"code":"200","data":true,"msg":""}"""))
        TrackPageStatistics.trackCourse()
        // Nine virtual minutes is one short of the ten-minute threshold, so the server must not
        // have seen a request yet.
        time.advanceTimeBy(9, TimeUnit.MINUTES)
        assertEquals(0, server.requestCount)

        time.advanceTimeBy(1, TimeUnit.MINUTES)
        // The tenth minute fires the timer. The 5-second wait covers the request reaching the
        // server.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("PUT", request.method)
        assertEquals("/platform-user/v5.3/pt/user-tag-infos/action/tag", request.path)
        assertEquals("""{"dataList":[7]}""", request.body.readUtf8())
    }

    @Test
    fun anotherPageStartedStopsTheFirstTimer() {
        logIn()
        server.enqueue(MockResponse().setBody("""{"code":"200","data":true,"msg":""}"""))
        TrackPageStatistics.trackCommunity()
        time.advanceTimeBy(5, TimeUnit.MINUTES)
        TrackPageStatistics.trackMall()
        time.advanceTimeBy(10, TimeUnit.MINUTES)

        // Community, started at minute 0, would have fired at minute 10. Mall, started at minute
        // 5, fires at minute 15. So the single body carries mall's tag 6 and no second request
        // arrives.
        assertEquals("""{"dataList":[6]}""", server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
    }

    @Test
    fun nothingIsSentWhenLoggedOut() {
        // clearUserData drops the stored login, so ten minutes on the question page are expected
        // to send nothing.
        DAOManager.getInstance().loginServ.clearUserData()
        TrackPageStatistics.trackQuestion()
        time.advanceTimeBy(10, TimeUnit.MINUTES)
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
    }
}

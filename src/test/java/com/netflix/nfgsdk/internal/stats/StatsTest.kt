/*
 * Drives the SDK's stats component under Robolectric against an in-process GameServer: posting
 * scores, keeping submits in the stats_db SQLite database while the server cannot be reached,
 * retrying and dropping them by age, reading aggregates, and ending requests on a profile switch
 * or a time-out. The tests watch the component only from outside: the nf_stats log lines counted
 * by sends() and statsStarted(), the StatEventCompleted events gathered by the Logger stub, and
 * the Stats table read directly by stored(). The server address comes from the
 * GameServer.URL_PROPERTY system property. Tests clear it, or heldRequests points it at a socket
 * that never answers, and it is restored afterwards.
 */
package com.netflix.nfgsdk.internal.stats

import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import com.netflix.NGP.Poinpy.HostExample
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.runUntil
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.eventsOf
import com.netflix.nfgsdk.internal.stats.a.NetworkStatEventReporter
import com.netflix.nfgsdk.internal.userAgent
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StatsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = GameServer.start(0)
    /** Callbacks are held weakly by the SDK: the test keeps them. */
    private val callbacks = mutableListOf<Any>()

    /**
     * Logger is a process-wide object, so without this completed() would also count events left by
     * earlier tests.
     */
    @Before
    fun clearEvents() = Logger.events.clear()

    @After
    fun tearDown() {
        server.stop()
        HostExample.newProcess()
    }

    @Test
    fun postScoreAnswersWithTheSubmittedValueAndTheServersAggregate() {
        // The scripted posts run in order, and only the submit events are kept; the id is matched
        // exactly as the SDK spells it.
        val events = eventsOf("SignIn:player@example.com:secret", "NetflixPostScore:board1:120",
            "NetflixPostScore:board1:200", "NetflixPostScore:board1:90").filter { it["id"] == "netflixStatSubmited" }
        // submittedValue echoes each post, while the aggregate is the highest so far: after 120,
        // 200 and 90 it reads 200, 200 and 200.
        assertEquals(listOf("120" to "120", "200" to "200", "90" to "200"),
            events.map { it["submittedValue"] to it["aggregatedValue"] })
        assertEquals(setOf("board1" to "OK"), events.map { it["statName"] to it["status"] }.toSet())
    }

    @Test
    fun submittedStatIsKeptWhileTheServerIsUnreachableAndSentWhenTheNetworkReturns() {
        val stats = signedInStats()
        // With no server address the send fails before reaching the server, so the stat stays
        // stored with 0 retries and no completed event.
        System.clearProperty(GameServer.URL_PROPERTY)
        stats.submitStat(StatItem("board1", 50))
        // The submit runs asynchronously, and "sendStats end" is logged even when sending fails,
        // so counting it marks the attempt as over.
        runUntil { sends() == 1 }
        assertEquals(listOf("board1" to 0), stored())
        assertEquals(emptyList<String>(), completed("board1"))

        System.setProperty(GameServer.URL_PROPERTY, server.url())
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Restoring the address alone does not resend; the stored stats go out when a network
        // becomes available, so every registered network callback is fired through the
        // ConnectivityManager shadow.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        runUntil { completed("board1").isNotEmpty() }
        assertEquals(listOf("OK"), completed("board1"))
        // Once the server accepts the stat, its row is deleted.
        assertEquals(emptyList<Pair<String, Int>>(), stored())
    }

    @Test
    fun aggregatedStatIsReadAfterTheQueuedStatsAreSent() {
        val stats = NetflixSdkProvider.createNetflixSdkComponentProvider(app).stats
        runUntil { statsStarted() }
        // Asked before anyone signs in, the read answers ERROR_USER_PROFILE_NOT_SELECTED; the also
        // block waits for that callback before mapping.
        assertEquals(listOf(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED), aggregated(stats, "board1").also { runUntil { it.isNotEmpty() } }.map { it.status })

        signIn()
        stats.submitStat(StatItem("board1", 70))
        // Requested straight after the submit, the read must still see 70, so the submit has to
        // reach the server first.
        val board = aggregated(stats, "board1")
        val unknown = aggregated(stats, "nothing")
        runUntil { board.isNotEmpty() && unknown.isNotEmpty() }
        assertEquals(listOf(StatsStatus.OK to 70L), board.map { it.status to it.aggregatedStat?.value })
        // A name the server doesn't know gives ERROR_UNKNOWN_STAT rather than a zero value.
        assertEquals(listOf(StatsStatus.ERROR_UNKNOWN_STAT), unknown.map { it.status })
    }

    @Test
    fun unavailableServerRetriesValidStatsAndDropsThoseOlderThanTheWindow() {
        val stats = signedInStats()
        server.unavailable = true
        stats.submitStat(StatItem("old", 1))
        runUntil { sends() == 1 }
        // An unavailable answer counts as a retry (1), unlike the missing address in the earlier
        // test, which left 0.
        assertEquals(listOf("old" to 1), stored())

        // Seven hours pass on the clock the stat was stamped with.
        SQLiteDatabase.openDatabase(app.getDatabasePath("stats_db").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // Every stored timestamp is moved back seven hours directly in the table, which ages
            // the queued stat without touching any clock.
            it.execSQL("UPDATE Stats SET timestamp = timestamp - ?", arrayOf(Duration.ofHours(7).toMillis()))
        }
        // The new submit triggers another send, which is when the aged stat is checked.
        stats.submitStat(StatItem("new", 2))
        runUntil { sends() == 2 }
        // "old" has been dropped, and "new" is kept after its own failed attempt.
        assertEquals(listOf("new" to 1), stored())
        // The dropped stat is still reported as completed, with ERROR_UNAVAILABLE.
        assertEquals(listOf("ERROR_UNAVAILABLE"), completed("old"))
    }

    @Test
    fun profileSwitchInterruptsAPendingSubmit() {
        // Gives the account a second profile to switch to.
        server.addProfile("player@example.com", "second", false, null)
        val stats = signedInStats()
        val results = heldRequests { held ->
            submitNow(stats, "board1", 5).also { results ->
                held.accept().use {
                    // The address is restored inside the block so that the profile switch itself
                    // reaches the real server while the submit is still held.
                    System.setProperty(GameServer.URL_PROPERTY, server.url())
                    val switched = mutableListOf<Status>()
                    userAgent().selectProfile(userAgent().allProfiles!![1].profileGuid, null, object : UserAgentCallback {
                        override fun onProfileSelected(status: Status) {
                            switched += status
                        }
                    })
                    runUntil { switched.isNotEmpty() && results.isNotEmpty() }
                }
            }
        }
        runUntil { sends() == 1 }
        // The held submit is answered by the switch, not by the server.
        assertEquals(listOf(StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH), results.map { it.status })
        // A submit sent with submitStatNow that ends this way is not queued for a later retry.
        assertEquals(emptyList<Pair<String, Int>>(), stored())
    }

    @Test
    fun requestsThatOutliveTheTimeoutAnswerTimedOutOnce() {
        val core = NetflixSdkImpl(GameAppContext.JSONException(app))
        // Reflection reaches the component's only four-parameter constructor, so this test can
        // pass 300L and its own fetcher factory, which lets held requests run out of time.
        val stats = StatsImpl::class.java.declaredConstructors.single { it.parameterCount == 4 }
            .apply { isAccessible = true }
            .newInstance(NetworkStatEventReporter(null), core, 300L, { agent: UserAgent -> com.netflix.nfgsdk.internal.stats.d.AggregatedStatFetcher(agent) }) as Stats
        runUntil { statsStarted() }
        signIn()
        val (submitted, fetched) = heldRequests {
            (submitNow(stats, "board1", 5) to aggregated(stats, "board1")).also { (s, f) -> runUntil { s.isNotEmpty() && f.isNotEmpty() } }
        }
        // The answers that come after the time-out reach no callback.
        runUntil { ShadowLog.getLogsForTag("nf_stats").any { it.msg == "getAggregatedStat end" } }
        // Each list holds exactly one result, so each callback was answered once, with
        // ERROR_TIMED_OUT.
        assertEquals(listOf(StatsStatus.ERROR_TIMED_OUT), submitted.map { it.status })
        assertEquals(listOf(StatsStatus.ERROR_TIMED_OUT), fetched.map { it.status })
    }

    /** The SDK's stats, with the account's first profile signed in at the server. */
    private fun signedInStats(): Stats {
        val stats = NetflixSdkProvider.createNetflixSdkComponentProvider(app).stats
        runUntil { statsStarted() }
        signIn()
        return stats
    }

    /** The stats have the user agent once the platform has started. */
    private fun statsStarted() = ShadowLog.getLogsForTag("nf_stats").any { it.msg == "onInitialized" }

    /** Signs in with the password through the user agent and selects the account's first profile, as the login screen does. */
    private fun signIn() {
        val selected = mutableListOf<Status>()
        userAgent().loginUser(LoginParams("player@example.com", "secret"), object : UserAgentCallback {
            // The same callback object is handed on, so the profile selection reports back to
            // onProfileSelected below.
            override fun onLoginComplete(status: Status, accountOwnerGuid: String?) =
                userAgent().selectProfile(userAgent().allProfiles!!.first().profileGuid, null, this)

            override fun onProfileSelected(status: Status) {
                selected += status
            }
        })
        runUntil { selected.isNotEmpty() }
    }

    /** Runs [block] with the requests going to an address on this machine that takes them and never answers. */
    private fun <T> heldRequests(block: (ServerSocket) -> T): T = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { held ->
        System.setProperty(GameServer.URL_PROPERTY, "http://${held.inetAddress.hostAddress}:${held.localPort}/graphql")
        // The finally block puts back the real address even when the block throws, so later steps
        // and tearDown reach the server.
        try {
            block(held)
        } finally {
            System.setProperty(GameServer.URL_PROPERTY, server.url())
        }
    }

    /**
     * Returns the live list at once; the callback fills it later, and callers wait on it with
     * runUntil. Each callback is also stored in callbacks for the whole test.
     */
    private fun submitNow(stats: Stats, name: String, value: Long) = mutableListOf<Stats.SubmitStatResult>().also { results ->
        stats.submitStatNow(StatItem(name, value), object : Stats.SubmitStatCallback {
            override fun onResult(result: Stats.SubmitStatResult) {
                results += result
            }
        }.also { callbacks += it })
    }

    private fun aggregated(stats: Stats, name: String) = mutableListOf<Stats.AggregatedStatResult>().also { results ->
        stats.getAggregatedStat(name, object : Stats.AggregatedStatCallback {
            override fun onResult(result: Stats.AggregatedStatResult) {
                results += result
            }
        }.also { callbacks += it })
    }

    /** How many times the stats were sent (each send ends with this line). */
    private fun sends() = ShadowLog.getLogsForTag("nf_stats").count { it.msg == "sendStats end" }

    /** The statuses the stats reported as completed for the stat [name]. */
    private fun completed(name: String) = synchronized(Logger) {
        // The stub Logger's methods synchronize on the object itself, so holding its lock keeps
        // logEvent from changing the list while it is read.
        Logger.events.filterIsInstance<StatEventCompleted>().filter { it.statItem.name == name }.map { it.responseCode }
    }

    /** The stored stats: name and retries. */
    private fun stored(): List<Pair<String, Int>> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("stats_db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT name, retries FROM Stats ORDER BY name", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) to c.getInt(1) else null }.toList()
            }
        }
}

/*
 * Checks the leaderboards API against a GameServer started for each test instance. scores() seeds
 * the server directly through a GraphQL client, signing each player in before setting a handle and
 * submitting a stat. leaderboards() then optionally sets up a kept sign-in, creates the SDK and
 * waits for the platform start. Callback calls become blocking through await, and text() renders a
 * page as one string so a whole page is compared at once. The first test instead runs host example
 * commands through eventsOf and compares the events sent back.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.apollographql.apollo3.api.Optional
import com.netflix.NGP.Poinpy.HostExample
import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.mediaclient.service.InitResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.TestClientContext
import com.netflix.mediaclient.service.runUntil
import com.netflix.mediaclient.service.user.RefreshAccountWorkflow.Companion.AVATAR_DIMENSION
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations
import com.netflix.nfgsdk.internal.eventsOf
import com.netflix.nfgsdk.internal.keptSignIn
import com.netflix.nfgsdk.internal.profile
import com.netflix.nfgsdk.internal.graphql.data.VolleyError as NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.b.removeExclusiveContext as LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession as SetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.shouldSample as SubmitStatsBatch
import gameserver.GameServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each player signs in at the server in turn, takes the handle before the '@' of the login id and
 * submits a score for the board's stat; the last one stays signed in there.
 */
private fun scores(board: String, vararg scores: Pair<String, Long>) = runBlocking {
    // A new client each call; the server keeps the sign-in between requests, so the handle and
    // score below are made as the player just signed in.
    val client = com.netflix.mediaclient.service.d.NetworkAgent(TestClientContext()).ParseError()
    for ((player, score) in scores) {
        client.JSONException(NgpLoginMutation(LoginCredentials(player, "secret", Optional.Absent), null, AVATAR_DIMENSION))
        // The handle is the login id up to the '@': cy_1@x gives cy_1, as the page texts below
        // expect.
        client.JSONException(SetHandleMutation(player.substringBefore('@')))
        // The third value joins player, board and score, so every submission made here has a
        // different one.
        client.JSONException(SubmitStatsBatch(listOf(TestAllocations(board, score, "$player-$board-$score"))))
    }
}

/** The leaderboards rules, through the SDK's public API, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {
    private val server = GameServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        HostExample.newProcess()
    }

    /** The SDK's leaderboards once the platform has started, with a user signed in on the device unless [signedIn] is false. */
    private fun leaderboards(signedIn: Boolean = true): Leaderboards {
        // Set up before the provider is created. With signedIn false no profile is selected, which
        // the last test relies on.
        if (signedIn) keptSignIn(profile("me", "en"), selected = "me")
        val leaderboards = NetflixSdkProvider.createNetflixSdkComponentProvider(RuntimeEnvironment.getApplication()).leaderboards!!
        val started = InitResult().also { NetflixPlatformProvider.netflixPlatform!!.registerCallback(it) }
        // Polls until the platform start has reported, so every call a test makes runs after it.
        runUntil { started.results.isNotEmpty() }
        return leaderboards
    }

    /**
     * Blocks by polling until the callback has stored its result; entries, info and entry reuse
     * it.
     */
    private fun <R> await(call: ((R) -> Unit) -> Unit): R {
        var result: R? = null
        call { result = it }
        runUntil { result != null }
        return result!!
    }

    private fun entries(fetch: (Leaderboards.LeaderboardEntriesCallback) -> Unit) = await { done ->
        fetch(object : Leaderboards.LeaderboardEntriesCallback {
            override fun onResult(leaderboardEntriesResult: Leaderboards.LeaderboardEntriesResult) = done(leaderboardEntriesResult)
        })
    }

    private fun Leaderboards.info(board: String) = await { done ->
        getLeaderboardInfo(board, object : Leaderboards.LeaderboardInfoCallback {
            override fun onResult(leaderboardInfoResult: Leaderboards.LeaderboardInfoResult) = done(leaderboardInfoResult)
        })
    }

    private fun Leaderboards.entry(board: String) = await { done ->
        getCurrentPlayerEntry(board, object : Leaderboards.LeaderboardEntryCallback {
            override fun onResult(leaderboardEntryResult: Leaderboards.LeaderboardEntryResult) = done(leaderboardEntryResult)
        })
    }

    /** Handles and scores, start and end cursors, and whether more come before and after. */
    private fun LeaderboardPage.text() = "${leaderboardEntries.map { "${it.playerIdentity.handle}:${it.score}" }} " +
        "$startCursor..$endCursor before=${hasMoreBeforeStart()} after=${hasMoreAfterEnd()}"

    /**
     * Through the host example: three players sign in in turn and post their scores, then the five
     * leaderboard functions of the GameMaker wrapper send their events to the last one: the board's
     * info, the top page and the page around the player (replacing the rows shown), the player's own
     * entry (appended), and pages after and before a cursor of the top page.
     */
    @Test
    fun theWrappersLeaderboardCallsSendTheirEvents() {
        // Three sign-in and score pairs run first, then the five leaderboard calls. The filter
        // drops user-state, stat and UI events, leaving one event per leaderboard call.
        val events = eventsOf(
            "SignIn:ada@x:secret", "NetflixPostScore:board1:300", "SignIn:bob@x:secret", "NetflixPostScore:board1:200",
            "SignIn:mira@x:secret", "NetflixPostScore:board1:100", "NetflixLeaderboardGetBoardInfo:board1",
            "NetflixLeaderboardGetEntries:board1", "NetflixLeaderboardGetEntriesAroundPlayer:board1", "NetflixLeaderboardGetPlayerInfo:board1",
            "NetflixLeaderboardGetMoreEntries:board1:cursor-1:1", "NetflixLeaderboardGetMoreEntries:board1:cursor-3:0",
        ).filter { it["id"] !in setOf("netflixUserStateChange", "netflixStatSubmited", "netflixUiVisible", "netflixUiHidden") }
        // After filtering, index 0 is the board info and index 1 the top page, whose three player
        // ids the expected pages reuse.
        val top = events[1]
        val ids = (0..2).map { top["Playerid$it"]!! }
        // Score is 400 - 100 * position, so positions 1, 2 and 3 hold 300, 200 and 100, as posted.
        // Rank equals position, and numentries is last - first + 1, so page(2, 3, ...) has 2. Keys
        // are numbered from 0 within the page, so position 2 there is Score0.
        fun page(first: Int, last: Int, before: Boolean, after: Boolean) = mapOf(
            "id" to "achievement_leaderboard_info", "startCursor" to "cursor-$first", "endCursor" to "cursor-$last",
            "moreBeforeStart" to "$before", "moreAfterEnd" to "$after", "pageSize" to "100", "leaderboardid" to "board1",
            "action" to "replace", "numentries" to "${last - first + 1}", "status" to "OK",
        ) + (first..last).flatMap { position ->
            val i = position - first
            listOf("Position$i" to "$position", "Rank$i" to "$position", "Score$i" to "${400 - 100 * position}",
                "Playerid$i" to ids[position - 1], "Player$i" to "")
        }
        // Top and around-player pages both span positions 1 to 3, since a page size of 100 holds
        // the whole board. The player's own entry is appended at position 3 with 100, the last
        // player's score. The call ending in 1 from cursor-1 gives positions 2 and 3, and the one
        // ending in 0 from cursor-3 gives 1 and 2.
        assertEquals(listOf(
            mapOf("id" to "netflixLeaderboardInfo", "name" to "board1", "count" to "3", "status" to "OK"),
            page(1, 3, before = false, after = false),
            page(1, 3, before = false, after = false),
            mapOf("id" to "achievement_leaderboard_info", "leaderboardid" to "board1", "action" to "append", "numentries" to "1",
                "status" to "OK", "Position0" to "3", "Rank0" to "3", "Score0" to "100", "Playerid0" to ids[2], "Player0" to ""),
            page(2, 3, before = true, after = false),
            page(1, 2, before = false, after = true),
        ), events)
        // The three players' ids are distinct, so a wrong Playerid at any position would fail.
        assertEquals(3, ids.toSet().size)
    }

    @Test
    fun pagesMoveAfterAndBeforeACursor() {
        // Five scores from 500 down to 100, so cursor-N names the entry at position N.
        scores("board1", "ada@x" to 500L, "bob@x" to 400L, "cy_1@x" to 300L, "dee@x" to 200L, "mira@x" to 100L)
        val leaderboards = leaderboards()
        val top = entries { leaderboards.getTopEntries("board1", 2, it) }.page!!
        assertEquals("[ada:500, bob:400] cursor-1..cursor-2 before=false after=true", top.text())
        val next = entries { leaderboards.getMoreEntries("board1", top.endCursor!!, 2, FetchDirection.AFTER, it) }.page!!
        assertEquals("[cy_1:300, dee:200] cursor-3..cursor-4 before=true after=true", next.text())
        // After cursor-4 only position 5 is left, so the page has one entry and nothing after it.
        val last = entries { leaderboards.getMoreEntries("board1", next.endCursor!!, 2, FetchDirection.AFTER, it) }.page!!
        assertEquals("[mira:100] cursor-5..cursor-5 before=true after=false", last.text())
        // Before cursor-5 come positions 3 and 4, the same page as next.
        val back = entries { leaderboards.getMoreEntries("board1", last.startCursor!!, 2, FetchDirection.BEFORE, it) }.page!!
        assertEquals("[cy_1:300, dee:200] cursor-3..cursor-4 before=true after=true", back.text())
    }

    @Test
    fun anEmptyBoardHasNoEntriesAndNoEntryForThePlayer() {
        server.defineStat("empty", false, false)
        // Only board1 gets a score, so the empty board stays without entries.
        scores("board1", "mira@x" to 100L)
        val leaderboards = leaderboards()
        assertEquals(0, leaderboards.info("empty").info!!.count)
        val top = entries { leaderboards.getTopEntries("empty", 10, it) }
        assertEquals(LeaderboardStatus.OK, top.status)
        // An empty page has no cursors, so both render as null.
        assertEquals("[] null..null before=false after=false", top.page!!.text())
        // The player has no entry on the empty board, so both their own entry and the page around
        // them report ERROR_ENTRY_NOT_FOUND.
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, leaderboards.entry("empty").status)
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, entries { leaderboards.getEntriesAroundCurrentPlayer("empty", 10, it) }.status)
    }

    @Test
    fun anUnknownBoardAnEmptyNameAndAnUnreachableServerAnswerTheirStatus() {
        val leaderboards = leaderboards()
        // All five calls map an unknown board to ERROR_UNKNOWN_LEADERBOARD.
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, leaderboards.info("nope").status)
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, leaderboards.entry("nope").status)
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, entries { leaderboards.getTopEntries("nope", 10, it) }.status)
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, entries { leaderboards.getEntriesAroundCurrentPlayer("nope", 10, it) }.status)
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
            entries { leaderboards.getMoreEntries("nope", "cursor-1", 10, FetchDirection.BEFORE, it) }.status)
        // An empty name gets ERROR_VALIDATION, not the unknown-board status.
        assertEquals(LeaderboardStatus.ERROR_VALIDATION, leaderboards.info("").status)
        server.stop()
        // board1 has no scores in this test, yet the status is ERROR_NETWORK, because the server
        // is stopped.
        assertEquals(LeaderboardStatus.ERROR_NETWORK, leaderboards.info("board1").status)
    }

    @Test
    fun withoutASignedInProfileNothingIsAsked() {
        val leaderboards = leaderboards(signedIn = false)
        // No kept sign-in, so the info request reports ERROR_USER_PROFILE_NOT_SELECTED.
        assertEquals(LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED, leaderboards.info("board1").status)
    }
}

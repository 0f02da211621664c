/*
 * Bridges game runner calls to the NetflixGames SDK and sends the results back to the game as
 * async ds-map events. Each public Netflix* method logs, usually posts its SDK call to the main
 * looper, and returns 0.0 at once, so results arrive later through the callbacks held in fields.
 * Every callback and event handler builds a ds map through RunnerJNILib, adds an "id" key that
 * tells the game which reply it is, and raises it with EVENT_OTHER_SOCIAL. Init must run first so
 * that player-access changes and Netflix UI show/hide reach the game. The leaderboard request
 * methods write the shared companion field LEADERBOARD_ID, and the entry callbacks read it when
 * they run, so each reply is tagged with the board most recently set.
 */
package com.netflix.NGP.Poinpy

import android.app.Activity
import android.os.Handler
import android.util.Log
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.profiles.CurrentProfile
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.yoyogames.runner.RunnerJNILib

/**
 * Holds one instance of each SDK callback, so repeated requests of one kind reuse the same
 * callback object.
 */
class NetflixWrapper {
    //leaderboardInfoCallback
    private val leaderboardInfoCallback =
        Callback<LeaderboardInfo>{ result ->
            if (result.error != null) {
                // On error only the log is written and no event is raised, so the game receives no
                // reply for this request.
                Log.e(TAG, "LeaderboardInfo Callback error:" + result.error!!.message)
            } else {
                // Each successful result gets a fresh ds map, and the event below is raised even
                // when the data turns out to be null.
                val dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null)
                RunnerJNILib.DsMapAddString(dsMapIndex, "id", "netflixLeaderboardInfo")
                val leaderboardInfo = result.data
                // Null data still produces an event with status "FAILED", so the game can tell a
                // missing result from a valid one.
                if (leaderboardInfo != null) {
                    val count = leaderboardInfo.entryCount
                    val name = leaderboardInfo.name
                    Log.i(
                        TAG,
                        "NetflixWrapper: Name: $name Count: $count"
                    )
                    RunnerJNILib.DsMapAddString(dsMapIndex, "name", name)
                    // Every value goes in as a string, so the numeric entry count is converted
                    // here and the game must parse it back.
                    RunnerJNILib.DsMapAddString(dsMapIndex, "count", count.toString())
                    RunnerJNILib.DsMapAddString(dsMapIndex, "status", "OK")
                } else RunnerJNILib.DsMapAddString(dsMapIndex, "status", "FAILED")
                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL)
            }
        }

    /**
     * Hands out the shared callback instance, so results of requests made elsewhere are reported
     * in the same event shape.
     */
    fun getLeaderboardInfoCallback(): Callback<LeaderboardInfo>{
        return leaderboardInfoCallback
    }
    //==========================================================================================================

    //leaderboardGetEntriesCallback_leaderboardPage
    private val leaderboardGetEntriesCallback_leaderboardPage =
        Callback<LeaderboardPage> { result ->
            if (result.error != null) {
                // As with the info callback, an error is only logged and the game gets no event.
                Log.e(TAG, "LeaderboardGetEntries Callback error:" + result.error!!.message)
            } else {
                // One callback serves top entries, player-centric entries and paging, so all three
                // replies reach the game under the same id and keys.
                val dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null)
                RunnerJNILib.DsMapAddString(
                    dsMapIndex,
                    "id",
                    "achievement_leaderboard_info"
                )
                val lbp = result.data!!
                // The cursors are passed on so the game can request further pages through
                // NetflixLeaderboardGetMoreEntries with one of them as startCursor.
                RunnerJNILib.DsMapAddString(dsMapIndex, "startCursor", lbp.startCursor)
                RunnerJNILib.DsMapAddString(dsMapIndex, "endCursor", lbp.endCursor)
                // Booleans are encoded as the strings "true" and "false", because the map holds
                // only strings.
                RunnerJNILib.DsMapAddString(
                    dsMapIndex,
                    "moreBeforeStart",
                    if (lbp.hasPreviousPage) "true" else "false"
                )
                RunnerJNILib.DsMapAddString(
                    dsMapIndex,
                    "moreAfterEnd",
                    if (lbp.hasNextPage) "true" else "false"
                )
                // Reported as the literal "100", the same number as PAGE_FETCH_SIZE, which every
                // request routed to this callback passes.
                RunnerJNILib.DsMapAddString(dsMapIndex, "pageSize", "100")
                // Read from the shared companion field at callback time, so it names the board set
                // by the latest request rather than one stored with this request.
                RunnerJNILib.DsMapAddString(dsMapIndex, "leaderboardid", LEADERBOARD_ID)
                // "replace" tells the game this page stands in for its current list, while the
                // single-entry callback sends "append".
                RunnerJNILib.DsMapAddString(dsMapIndex, "action", "replace")
                val entries = lbp.leaderboardEntries
                // When the page has no entry list, no numentries or indexed keys are written and
                // only the status below is added.
                if (entries != null) {
                    RunnerJNILib.DsMapAddString(
                        dsMapIndex,
                        "numentries",
                        java.lang.String.valueOf(entries.size)
                    )
                    // Entries are flattened into indexed keys; for three entries the map gets
                    // numentries "3" and Position0..Position2, Rank0..Rank2, Score0..Score2,
                    // Playerid0..Playerid2 and Player0..Player2.
                    for (i in entries.indices) {
                        val lbe = entries[i]
                        val plr = lbe.profile
                        RunnerJNILib.DsMapAddString(
                            dsMapIndex,
                            "Position$i",
                            java.lang.String.valueOf(lbe.position)
                        )
                        RunnerJNILib.DsMapAddString(
                            dsMapIndex,
                            "Rank$i",
                            java.lang.String.valueOf(lbe.rank)
                        )
                        RunnerJNILib.DsMapAddString(
                            dsMapIndex,
                            "Score$i",
                            java.lang.String.valueOf(lbe.score)
                        )
                        RunnerJNILib.DsMapAddString(dsMapIndex, "Playerid$i", plr.playerId)
                        // A null handle is written as an empty string, so every index has a Player
                        // key for the game to read.
                        if (plr.handle == null) RunnerJNILib.DsMapAddString(
                            dsMapIndex,
                            "Player$i",
                            ""
                        ) else RunnerJNILib.DsMapAddString(
                            dsMapIndex,
                            "Player$i",
                            plr.handle
                        )
                    }
                    RunnerJNILib.DsMapAddString(dsMapIndex, "status", "OK")
                } else RunnerJNILib.DsMapAddString(dsMapIndex, "status", "FAILED WITH OK")
                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL)
            }
        }
    //==========================================================================================================

    //netflixEventHandler
    private val netflixEventHandler: EventHandler = object : EventHandler {
        // Access changes are turned into a netflixUserStateChange event by handleUserStateChange.
        override fun onPlayerAccessChanged(playerAccessEvent: PlayerAccessEvent) {
            handleUserStateChange(playerAccessEvent)
        }

        // The UI show and hide events carry only an id, so the game learns just that the Netflix
        // overlay appeared or went away.
        override fun onNetflixUiShown() {
            val dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null)
            RunnerJNILib.DsMapAddString(dsMapIndex, "id", "netflixUiVisible")
            RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL)
        }

        override fun onNetflixUiHidden() {
            val dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null)
            RunnerJNILib.DsMapAddString(dsMapIndex, "id", "netflixUiHidden")
            RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL)
        }
    }
    //==========================================================================================================

    //leaderboardEntry Callback
    private val leaderboardEntryCallback =
        Callback<LeaderboardEntry> { result ->
            if (result.error != null) {
                // An error is only logged; no event is raised for it.
                Log.e(TAG, "LeaderboardEntry Callback error:" + result.error!!.message)
            } else {
                // Uses the same id and key names as a page result, with numentries "1" and index
                // 0, so the game can parse both with one routine.
                val dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null)
                RunnerJNILib.DsMapAddString(
                    dsMapIndex,
                    "id",
                    "achievement_leaderboard_info"
                )
                val lbe = result.data
                val plr = lbe!!.profile
                RunnerJNILib.DsMapAddString(dsMapIndex, "leaderboardid", LEADERBOARD_ID)
                // "append" asks the game to add this single player entry to its list instead of
                // replacing it.
                RunnerJNILib.DsMapAddString(dsMapIndex, "action", "append")
                RunnerJNILib.DsMapAddString(dsMapIndex, "numentries", "1")
                RunnerJNILib.DsMapAddString(dsMapIndex, "status", "OK")
                RunnerJNILib.DsMapAddString(dsMapIndex, "Position0", lbe.position.toString())
                RunnerJNILib.DsMapAddString(dsMapIndex, "Rank0", lbe.rank.toString())
                RunnerJNILib.DsMapAddString(dsMapIndex, "Score0", lbe.score.toString())
                RunnerJNILib.DsMapAddString(dsMapIndex, "Playerid0", plr.playerId)
                if (plr.handle == null) RunnerJNILib.DsMapAddString(
                    dsMapIndex,
                    "Player0",
                    ""
                ) else RunnerJNILib.DsMapAddString(dsMapIndex, "Player0", plr.handle)
                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL)
            }
        }

    fun getLeaderboardEntryCallback(): Callback<LeaderboardEntry>{
        return leaderboardEntryCallback
    }
    //==========================================================================================================

    //Submit Stat Callback
    private val submitStatCallback =
        Callback<SubmitStatRecordResult> { result ->
            if (result.error != null) {
                // An error is only logged and no event reaches the game.
                Log.e(TAG, "Submit Stats Callback error:" + result.error!!.message)
            } else {
                val dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null)
                RunnerJNILib.DsMapAddString(dsMapIndex, "id", "netflixStatSubmited")
                // Safe calls make null data, a missing submitted stat or a missing aggregated stat
                // all end in status "FAILED".
                val submittedStat = result.data?.submittedStat
                val aggregatedStat = result.data?.aggregatedStat
                if (submittedStat != null && aggregatedStat != null) {
                    RunnerJNILib.DsMapAddString(
                        dsMapIndex,
                        "statName",
                        submittedStat.name
                    )
                    // The aggregated value is the SDK's combined value for the stat, reported next
                    // to the value that was just submitted.
                    RunnerJNILib.DsMapAddString(
                        dsMapIndex,
                        "aggregatedValue",
                        aggregatedStat.value.toString()
                    )
                    RunnerJNILib.DsMapAddString(
                        dsMapIndex,
                        "submittedValue",
                        submittedStat.value.toString()
                    )
                    RunnerJNILib.DsMapAddString(dsMapIndex, "status", "OK")
                } else RunnerJNILib.DsMapAddString(dsMapIndex, "status", "FAILED")
                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL)
            }
        }
    //==========================================================================================================

    //Functions
    private fun handleUserStateChange(event: PlayerAccessEvent) {
        // userChanged compares the current and previous player by identity (!==), not by equals,
        // so two distinct objects count as a change.
        val curPlayer = event.current
        val userChanged = curPlayer !== event.previous

        val dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null)
        RunnerJNILib.DsMapAddString(dsMapIndex, "id", "netflixUserStateChange")
        RunnerJNILib.DsMapAddString(dsMapIndex, "userChanged", if (userChanged) "true" else "false")

        // lang stays null when there is no current player or no preferred language, which leaves
        // the "en" defaults in place below.
        var lang: Array<String>? = null
        if (curPlayer != null) {
            // The profile is read synchronously. If it fails, currentProfile stays null, and the
            // token and login id fall back to empty strings.
            val getCurrentProfileResult = NetflixGames.getInstance().profilesApi.currentProfile
            var currentProfile: CurrentProfile? = null;
            if (getCurrentProfileResult != null) {
                if(getCurrentProfileResult.error != null){
                    Log.e(PROFILE_TAG, "Current Profile retrieve failed: " + getCurrentProfileResult.error!!.message)
                } else {
                    currentProfile = getCurrentProfileResult.data
                }
            } else {
                Log.i(PROFILE_TAG, "Getting Current Profile failed")
            }

            val language = currentProfile?.preferredLanguage
            val legacyGamerAccessTokenResult = currentProfile?.legacyGamerAccessToken
            // A null token result gives an empty string, so the userAccessToken key is always
            // present.
            val legacyGamerAccessToken = if (legacyGamerAccessTokenResult == null) {
                Log.i(TAG, "Getting the Legacy Gamer Access Token failed")
                ""
            } else legacyGamerAccessTokenResult.data

            // Both branches add userAccessToken and userLoginId, so the game sees the same key set
            // whether or not a player is present.
            RunnerJNILib.DsMapAddString(dsMapIndex, "userAccessToken", legacyGamerAccessToken)
            RunnerJNILib.DsMapAddString(dsMapIndex, "userLoginId", currentProfile?.playerId ?: "")

            // A tag such as "en-US" splits into ["en", "US"]; a bare "fr" gives ["fr"].
            if (language != null) lang = language.split("-").toTypedArray()
        } else {
            RunnerJNILib.DsMapAddString(dsMapIndex, "userAccessToken", "")
            RunnerJNILib.DsMapAddString(dsMapIndex, "userLoginId", "")
        }

        // Defaults are added first; when a language is known, the same keys are added again below
        // with the parsed values.
        RunnerJNILib.DsMapAddString(dsMapIndex, "language", "en")
        RunnerJNILib.DsMapAddString(dsMapIndex, "country", "")
        RunnerJNILib.DsMapAddString(dsMapIndex, "userGamerName", "")

        // With "fr-CA", language gets "fr" and country gets "CA"; with "fr", only language is
        // added again and country keeps its empty default.
        if (lang != null && lang.isNotEmpty()) {
            RunnerJNILib.DsMapAddString(dsMapIndex, "language", lang[0])

            val country = lang.getOrNull(1)
            if (country != null) {
                RunnerJNILib.DsMapAddString(
                    dsMapIndex,
                    "country",
                    country
                )
            }

            Log.i(TAG, "handleUserStateChange: setting Lang/Country to: " + lang[0] + " / " + country
            )
        }

        // Raised in every case, including when no player is present, so the game always hears
        // about access changes.
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL)
    }
    //==========================================================================================================

    //Netflix Calls
    fun Init(){
        // Init only registers the event handler. Until it runs, access changes and UI show/hide
        // events produce nothing for the game.
        Log.i(TAG, "NetflixWrapper: Init")
        try {
            // A failure to register is caught and dumped through LogE, so Init never throws to the
            // caller.
            NetflixGames.getInstance().accessApi.registerEventHandler(netflixEventHandler)
        } catch (e: Exception) {
            LogE(e, "Error Registering netflixEventHandler")
        }
        Log.i(TAG, "NetflixWrapper:Init complete. Validate SDK: {0}1.3.2+20.154b8464")
    }
    //==========================================================================================================

    //Netflix Main Functions

    // Logs details of the root cause of the given throwable
    private fun LogE(e: Throwable, msg: String) {
        Log.i(TAG, msg)
        // Walks the cause chain to the innermost throwable; for a RuntimeException wrapping an
        // IOException, only the IOException is reported.
        var cause = e
        while (cause.cause != null) cause = cause.cause!!
        Log.i(TAG, "Class:" + cause.javaClass)
        Log.i(TAG, "Message:" + cause.message)
        Log.i(TAG, "Localized Message:" + cause.localizedMessage)
        Log.i(TAG, "-- STACKTRACE --")
        // Every stack frame of the root cause is logged on its own line.
        for (ste in cause.stackTrace) Log.i(TAG, "\t$ste")
        // Suppressed throwables are listed with class and messages only, without their stack
        // traces.
        if (cause.suppressed.isNotEmpty()) {
            Log.i(TAG, "-- SUPPRESSED --")
            for (ste in cause.suppressed) {
                Log.i(
                    TAG,
                    "-----------------------------------"
                )
                Log.i(TAG, "/tClass:" + ste.javaClass)
                Log.i(TAG, "/tMessage:" + ste.message)
                Log.i(TAG, "/tLocalized Message:" + ste.localizedMessage)
                Log.i(
                    TAG,
                    "-----------------------------------"
                )
            }
        }
    }

    /**
     * Makes no SDK call and only logs; the handler registration happens in Init.
     */
    fun NetflixInit(): Double {
        Log.i(TAG, "NetflixWrapper: NetflixInit")
        return 0.0
    }

    fun NetflixShowMenu(): Double {
        // The Handler posts to the application's main looper, so the SDK call runs later on the
        // main thread after this method has already returned 0.0.
        Handler(RunnerActivity.CurrentActivity.applicationContext.mainLooper).post {
            Log.i(TAG, "NetflixWrapper: NetflixShowMenu")
            try {
                // The current runner activity is cast to Activity for the SDK; any exception from
                // the call is only logged.
                NetflixGames.getInstance().accessApi
                    .showNetflixAccessButton(RunnerActivity.CurrentActivity as Activity)
            } catch (e: Exception) {
                LogE(e, "Error Showing Netflix Menu")
            }
        }
        return 0.0
    }

    fun NetflixHideMenu(): Double {
        Handler(RunnerActivity.CurrentActivity.applicationContext.mainLooper).post {
            Log.i(TAG, "NetflixWrapper: NetflixHideMenu")
            try {
                NetflixGames.getInstance().accessApi
                    .hideNetflixAccessButton(RunnerActivity.CurrentActivity as Activity)
            } catch (e: Exception) {
                LogE(e, "Error Hiding Netflix Menu")
            }
        }
        return 0.0
    }

    fun NetflixCheckUserAuth(): Double {
        Handler(RunnerActivity.CurrentActivity.applicationContext.mainLooper).post {
            Log.i(TAG, "NetflixWrapper: NetflixCheckUserAuth")
            try {
                // The result is only logged here and no event is raised from this callback.
                NetflixGames.getInstance().accessApi.requestPlayerAccess { result ->
                    if (result.error != null) {
                        Log.e("NetflixWrapper", "requestPlayerAccess error=" + result.error?.code)
                    } else {
                        Log.i(TAG, "requestPlayerAccess success")
                    }
                }
            } catch (e: Exception) {
                LogE(e, "Error Checking Netflix User Auth")
            }
        }
        return 0.0
    }

    fun NetflixGetCurrentProfileData(): Double {
        Handler(RunnerActivity.CurrentActivity.applicationContext.mainLooper).post {
            Log.i(TAG, "NetflixWrapper: NetflixGetCurrentProfileData")
            try {
                // Reads the profile synchronously on the main thread. On success it raises
                // CurrentProfileRetrieved with the same user keys as the state-change event, minus
                // userChanged and userGamerName.
                val getCurrentProfileResult = NetflixGames.getInstance().profilesApi.currentProfile
                if (getCurrentProfileResult != null) {
                    if(getCurrentProfileResult.error != null){
                        Log.e(PROFILE_TAG, "Current Profile retrieve failed: " + getCurrentProfileResult.error!!.message)
                    } else {
                        val data = getCurrentProfileResult.data
                        // Null data raises no event and writes no log, so the game gets no reply.
                        if (data != null) {
                            val legacyGamerAccessTokenResult = data.legacyGamerAccessToken
                            val legacyGamerAccessToken = if (legacyGamerAccessTokenResult == null) {
                                Log.i(TAG, "Getting the Legacy Gamer Access Token failed")
                                ""
                            } else legacyGamerAccessTokenResult.data
                            val dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null)
                            RunnerJNILib.DsMapAddString(
                                dsMapIndex,
                                "id",
                                "CurrentProfileRetrieved"
                            )
                            RunnerJNILib.DsMapAddString(
                                dsMapIndex,
                                "userAccessToken",
                                legacyGamerAccessToken
                            )
                            RunnerJNILib.DsMapAddString(
                                dsMapIndex,
                                "userLoginId",
                                data.playerId
                            )
                            val language = data.preferredLanguage
                            // A null preferredLanguage becomes an empty array, which takes the
                            // "en" branch below.
                            val lang = language?.split("-")?.toTypedArray() ?: arrayOf<String>()
                            if (lang.isNotEmpty()) {
                                Log.i(
                                    TAG,
                                    "handleUserStateChange: setting language to: " + lang[0]
                                )
                                RunnerJNILib.DsMapAddString(dsMapIndex, "language", lang[0])

                            } else {
                                RunnerJNILib.DsMapAddString(dsMapIndex, "language", "en")
                            }
                            // getOrNull gives null for a tag without a region, such as "de", so
                            // country is written as an empty string.
                            val country = lang.getOrNull(1)
                            if (country != null) {
                                Log.i(
                                    TAG,
                                    "handleUserStateChange: setting country to: $country"
                                )
                                RunnerJNILib.DsMapAddString(dsMapIndex, "country", country)
                            } else {
                                RunnerJNILib.DsMapAddString(
                                    dsMapIndex,
                                    "country",
                                    ""
                                )
                            }
                            RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL)
                        }
                    }
                } else {
                    Log.i(PROFILE_TAG, "Getting Current Profile failed")
                }
            } catch (e: Exception) {
                // Exceptions from the profile read are caught inside the posted task, so they
                // never reach the game thread.
                LogE(e, "Error Getting Current Profile")
            }
        }
        return 0.0
    }

    fun NetflixLocalChanged(locale: String): Double {
        // Only logs on the main thread; no SDK call is made and no event is raised.
        Handler(RunnerActivity.CurrentActivity.applicationContext.mainLooper).post {
            Log.i(TAG, "NetflixWrapper: NetflixLocalChanged")
        }
        return 0.0
    }

    /**
     * Unlike the other leaderboard calls, this one does not set LEADERBOARD_ID. A null boardName
     * still posts a task, but that task does nothing.
     */
    fun NetflixLeaderboardGetBoardInfo(boardName: String?): Double {
        Log.i(TAG, "NetflixWrapper: NetflixLeaderboardGetBoardInfo")
        Handler(RunnerActivity.CurrentActivity.applicationContext.mainLooper).post {
            if (boardName != null) {
                NetflixGames.getInstance().leaderboardsApi.getLeaderboardInfo(
                    boardName, LeaderboardOption.CURRENT,
                    leaderboardInfoCallback
                )
            }
        }
        return 0.0
    }

    fun NetflixLeaderboardGetPlayerInfo(boardName: String?): Double {
        Log.i(TAG, "NetflixWrapper: NetflixLeaderboardGetPlayerInfo")
        // LEADERBOARD_ID is set synchronously, before the posted request runs, so the entry
        // callback tags its reply with this board.
        if (boardName != null) {
            LEADERBOARD_ID = boardName
            Handler(RunnerActivity.CurrentActivity.applicationContext.mainLooper).post {
                NetflixGames.getInstance().leaderboardsApi.getPlayerLeaderboardEntry(
                    boardName, LeaderboardOption.CURRENT,
                    leaderboardEntryCallback
                )
            }
        }
        return 0.0
    }

    fun NetflixLeaderboardGetEntries(boardName: String?): Double {
        Log.i(TAG, "NetflixWrapper: NetflixLeaderboardGetEntries")
        if (boardName != null) {
            LEADERBOARD_ID = boardName
            Handler(RunnerActivity.CurrentActivity.applicationContext.mainLooper).post {
                // Asks for the top PAGE_FETCH_SIZE entries, and the page comes back through the
                // shared page callback with action "replace".
                NetflixGames.getInstance().leaderboardsApi.getTopLeaderboardEntries(
                    boardName,
                    PAGE_FETCH_SIZE,
                    LeaderboardOption.CURRENT,
                    leaderboardGetEntriesCallback_leaderboardPage
                )
            }
        }
        return 0.0
    }

    fun NetflixLeaderboardGetEntriesAroundPlayer(boardName: String?): Double {
        Log.i(TAG, "NetflixWrapper: NetflixLeaderboardGetEntriesAroundPlayer")
        if (boardName != null) {
            LEADERBOARD_ID = boardName
            Handler(RunnerActivity.CurrentActivity.applicationContext.mainLooper).post {
                // Asks for a page centred on the player; it uses the same callback and keys as the
                // top-entries request.
                NetflixGames.getInstance().leaderboardsApi
                    .getPlayerCentricLeaderboardEntries(
                        boardName, PAGE_FETCH_SIZE, LeaderboardOption.CURRENT,
                        leaderboardGetEntriesCallback_leaderboardPage
                    )
            }
        }
        return 0.0
    }

    fun NetflixLeaderboardGetMoreEntries(
        boardName: String?,
        startCursor: String?,
        fetchDirection: Double
    ): Double {
        Log.i(TAG, "NetflixWrapper: NetflixLeaderBoardGetMoreEntries")
        if (boardName != null) {
            Handler(RunnerActivity.CurrentActivity.applicationContext.mainLooper).post {
                // Here LEADERBOARD_ID is set inside the posted task on the main thread, not before
                // posting as in the other leaderboard calls.
                LEADERBOARD_ID = boardName

                if (startCursor != null && boardName != null) {
                    // Only 0 selects BEFORE; every other value selects AFTER. For example, 0 pages
                    // backwards from startCursor, while 1 or -1 page forwards.
                    val pageDirection =
                        if (fetchDirection != 0.0) FetchDirection.AFTER else FetchDirection.BEFORE

                    NetflixGames.getInstance().leaderboardsApi
                        .getMoreLeaderboardEntries(
                            boardName,
                            startCursor,
                            PAGE_FETCH_SIZE,
                            pageDirection,
                            LeaderboardOption.CURRENT,
                            leaderboardGetEntriesCallback_leaderboardPage
                        )
                }
            }
        }
        return 0.0
    }

    fun NetflixPostScore(boardName: String, score: Double): Double {
        Log.i(TAG, "NetflixWrapper: NetflixPostScore")
        Handler(RunnerActivity.CurrentActivity.applicationContext.mainLooper).post {
            // The stat is named after boardName. toInt truncates toward zero, so 12.9 becomes 12
            // and -3.7 becomes -3; values beyond the Int range clamp to Int.MIN_VALUE or
            // Int.MAX_VALUE, and NaN gives 0.
            val statRecord = StatRecord(boardName, score.toInt())
            NetflixGames.getInstance().statsApi.submitStatRecordNow(
                statRecord, submitStatCallback
            )
        }
        return 0.0
    }
    //==========================================================================================================

    companion object {
        /**
         * TAG is used for general logs and PROFILE_TAG for profile-read outcomes, so the two can
         * be filtered apart.
         */
        private const val TAG = "NetflixSDK"
        private const val PROFILE_TAG = "NetflixSDKWrapper"
        /**
         * Page size passed to every leaderboard page request.
         */
        private const val PAGE_FETCH_SIZE = 100
        /**
         * Event type passed to every CreateAsynEventWithDSMap call in this class.
         */
        private const val EVENT_OTHER_SOCIAL = 70
        /**
         * Board name shared by all instances; it starts empty, so entry events raised before any
         * request has set it carry an empty leaderboardid.
         */
        private var LEADERBOARD_ID = ""
    }
}
//======================================================================================================================

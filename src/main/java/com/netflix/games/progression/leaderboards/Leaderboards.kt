/*
 * Wraps the SDK's leaderboard calls in this module's own types. Each request forwards its
 * arguments to components.leaderboards along with an SDK callback. When the SDK answers, that
 * callback copies the SDK info, entry or page into LeaderboardInfo, LeaderboardEntry or
 * LeaderboardPage. It then passes that object with the status name through resultOf to the
 * caller's Callback. The three page requests share the adapter that pageCallback builds. A cursor
 * taken from an earlier page goes back in through getMoreLeaderboardEntries together with a
 * FetchDirection.
 */
package com.netflix.games.progression.leaderboards

import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.games.Callback
import com.netflix.games.resultOf
import com.netflix.android.api.leaderboard.LeaderboardEntry as SdkEntry
import com.netflix.android.api.leaderboard.LeaderboardInfo as SdkInfo
import com.netflix.android.api.leaderboard.LeaderboardPage as SdkPage

/**
 * This is an alias, not a new type, so getMoreLeaderboardEntries passes the caller's value
 * straight to the SDK unchanged.
 */
typealias FetchDirection = com.netflix.android.api.common.FetchDirection

/** The period of a leaderboard a request reads; the SDK keeps only the current one. */
enum class LeaderboardOption { CURRENT }

/**
 * Reads leaderboardName and count once, when the wrapper is built, and keeps them in this object's
 * own properties.
 */
class LeaderboardInfo(info: SdkInfo) {
    val name = info.leaderboardName
    val entryCount = info.count
}

class LeaderboardEntry(entry: SdkEntry) {
    val profile = entry.playerIdentity
    val position = entry.position
    val rank = entry.rank
    val score = entry.score
}

class LeaderboardPage(page: SdkPage) {
    val startCursor = page.startCursor
    val endCursor = page.endCursor
    val hasPreviousPage = page.hasMoreBeforeStart()
    val hasNextPage = page.hasMoreAfterEnd()
    /**
     * map builds one LeaderboardEntry per SDK entry in the page's order, so an empty SDK list
     * gives an empty list here.
     */
    val leaderboardEntries = page.leaderboardEntries.map(::LeaderboardEntry)
}

/** The SDK's leaderboards; each request answers through its callback. */
class LeaderboardsApi internal constructor(private val components: NetflixSdkComponents) {
    fun getLeaderboardInfo(name: String, option: LeaderboardOption, callback: Callback<LeaderboardInfo>) =
        components.leaderboards.getLeaderboardInfo(name, object : Leaderboards.LeaderboardInfoCallback {
            // status.name turns the SDK status into its name string for resultOf. When info is
            // null, let skips the constructor and resultOf receives null.
            override fun onResult(leaderboardInfoResult: Leaderboards.LeaderboardInfoResult) = callback.onResult(
                resultOf(leaderboardInfoResult.status.name, leaderboardInfoResult.info?.let(::LeaderboardInfo))
            )
        })

    fun getPlayerLeaderboardEntry(name: String, option: LeaderboardOption, callback: Callback<LeaderboardEntry>) =
        components.leaderboards.getCurrentPlayerEntry(name, object : Leaderboards.LeaderboardEntryCallback {
            override fun onResult(leaderboardEntryResult: Leaderboards.LeaderboardEntryResult) = callback.onResult(
                resultOf(leaderboardEntryResult.status.name, leaderboardEntryResult.leaderboardEntry?.let(::LeaderboardEntry))
            )
        })

    fun getTopLeaderboardEntries(name: String, maxEntries: Int, option: LeaderboardOption, callback: Callback<LeaderboardPage>) =
        components.leaderboards.getTopEntries(name, maxEntries, pageCallback(callback))

    fun getPlayerCentricLeaderboardEntries(name: String, maxEntries: Int, option: LeaderboardOption, callback: Callback<LeaderboardPage>) =
        components.leaderboards.getEntriesAroundCurrentPlayer(name, maxEntries, pageCallback(callback))

    fun getMoreLeaderboardEntries(
        name: String, cursor: String, maxEntries: Int, direction: FetchDirection, option: LeaderboardOption,
        callback: Callback<LeaderboardPage>
    ) = components.leaderboards.getMoreEntries(name, cursor, maxEntries, direction, pageCallback(callback))

    /**
     * Each call makes a new adapter, so the page requests never share a callback object and each
     * result reaches only the Callback passed with that request.
     */
    private fun pageCallback(callback: Callback<LeaderboardPage>) = object : Leaderboards.LeaderboardEntriesCallback {
        override fun onResult(leaderboardEntriesResult: Leaderboards.LeaderboardEntriesResult) = callback.onResult(
            resultOf(leaderboardEntriesResult.status.name, leaderboardEntriesResult.page?.let(::LeaderboardPage))
        )
    }
}

package com.netflix.games

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.games.player.access.PlayerAccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.stats.StatsApi

/**
 * The games API: player access, profiles, leaderboards and stats, joined onto the SDK's components
 * (NetflixSdkProvider).
 */
class NetflixGames private constructor(components: NetflixSdkComponents) {
    val accessApi = PlayerAccessApi(components)
    val profilesApi = ProfilesApi(components)
    val leaderboardsApi = LeaderboardsApi(components)
    val statsApi = StatsApi(components)

    /**
     * Declared in the manifest, so the app creates it at start, before any game code runs: it
     * gives NetflixGames the application context. It serves no data.
     */
    class ContextProvider : ContentProvider() {
        override fun onCreate(): Boolean {
            appContext = context!!.applicationContext
            return true
        }

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    companion object {
        private var appContext: Context? = null
        private var instance: NetflixGames? = null

        /** Builds the SDK on the first call; a call that fails to build it leaves the next to try again. */
        @JvmStatic
        @Synchronized
        fun getInstance(): NetflixGames = instance
            ?: NetflixGames(NetflixSdkProvider.createNetflixSdkComponentProvider(appContext!!)).also { instance = it }
    }
}

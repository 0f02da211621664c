/*
 * Keeps a profile's achievement records in a local database in step with a remote service, reading
 * the current profile from the user agent on every call. syncAchievements moves matching entries
 * of the current profile to UNLOCKED_AWAIT_SERVER_NOTIFY with a new notification timestamp and
 * then, unless skipped, runs the companion's NetworkError routine. That routine runs
 * notifyUnlocked and then syncEntries for the given profile, and repeats the pair for each other
 * profile the database lists. syncEntries sends stored entries to the network ten at a time, has
 * UnlockAction sort each reply into found, pending and pending-notify lists, and writes each
 * non-empty list back. When no profile is signed in, reads return empty results and writes do
 * nothing.
 */
package com.netflix.games.achievements.a

import android.content.Context
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.Request.ResourceLocationType
import com.netflix.games.achievements.d.JSONException
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AchievementDbManager
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Workhorse class responsible for fetching, storing, and uploading achievement status.
 */
class ParseError(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: AchievementDbManager,
    private val achievementNetwork: JSONException,
    private val achievementCl: com.netflix.games.achievements.e.AchievementEventLogger,
) {
    /**
     * Uploads the unlock and unlock_notify state of an achievement.
     * Writes to the database and updates the server.
     */
    suspend fun syncAchievements(
        achievementIds: List<String>,
        skipSync: Boolean = ResourceLocationType.AuthFailureError.JSONException(context),
    ) {
        // With no current profile the local update below is skipped, and the guid read again
        // before the sync is null too, so the call does nothing.
        val profileGuid = userAgent?.currentProfileGuid

        // AuthFailureError may return null, which ends the chain with no write; the filter keeps
        // only entries whose TimeoutError() value passes the AchievementState check.
        profileGuid?.let { guid ->
            databaseManager
                .AuthFailureError(guid, achievementIds)
                ?.filter { com.netflix.games.achievements.db.AchievementState.AuthFailureError.ServerError(it.TimeoutError()) }
                ?.map {
                    // copy changes only the timestamp and the state; every other field of the
                    // stored entry is kept.
                    it.copy(
                        notificationTimestamp = ResourceLocationType.AuthFailureError.NoConnectionError(),
                        state = com.netflix.games.achievements.db.AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY,
                    )
                }
                ?.let { databaseManager.NoConnectionError(it) }
        }

        // The default for skipSync is computed from the context on each call; when it is true only
        // the local write happens.
        if (skipSync) return
        // These suspend calls run in sequence, so the remote sync starts only after the local
        // write has returned.
        userAgent?.currentProfileGuid?.let { NetworkError(it, databaseManager, achievementNetwork, achievementCl) }
    }

    /**
     * Gets a [Flow] which emits list of [AchievementEntry] whenever they are updated.
     */
    fun ParseError(): Flow<List<AchievementEntry>> {
        val profileGuid = userAgent?.currentProfileGuid
        // flowOf emits one empty list and completes, so collectors get an empty result at once
        // instead of waiting on a profile.
        return profileGuid?.let { databaseManager.observeEntries(it) } ?: flowOf(emptyList())
    }

    /**
     * Returns a [List] of the current [AchievementEntry] for the configurations achievements.
     */
    suspend fun NetworkError(): List<AchievementEntry> {
        val profileGuid = userAgent?.currentProfileGuid

        // Without a profile the method returns before any network or database work.
        if (null == profileGuid)
            return emptyList()

        // Called before the read so that the list returned next reflects whatever this call
        // stores.
        com.netflix.games.achievements.a.FetchAction.JSONException(profileGuid, context, databaseManager, achievementNetwork)
        return databaseManager.JSONException(profileGuid)
    }

    /**
     * Helpers that sync the local achievement state with the server.
     */
    companion object NetworkError {
        /** Marks the given achievements of the current profile as read (see syncAchievements). */
        suspend fun NoConnectionError(operation: ParseError, achievementIds: List<String?>) =
            operation.syncAchievements(achievementIds.filterNotNull())


        /**
         * Syncs the local and remote state of achievements, first for [profileGuid] and then for
         * every other profile known to the database.
         */
        suspend fun NetworkError(
            profileGuid: String,
            dbManager: AchievementDbManager,
            network: JSONException,
            cl: com.netflix.games.achievements.e.AchievementEventLogger,
        ) {
            // For each profile notifyUnlocked runs first, so the states it writes are in place
            // when syncEntries reloads the entries.
            notifyUnlocked(profileGuid, dbManager)
            syncEntries(profileGuid, dbManager, network, cl)
            // The starting profile is filtered out so it is not synced twice.
            dbManager.NetworkError().filter { it != profileGuid }.forEach {
                notifyUnlocked(it, dbManager)
                syncEntries(it, dbManager, network, cl)
            }
        }

        private suspend fun notifyUnlocked(
            profileGuid: String,
            dbManager: AchievementDbManager,
        ) {

            // Entries are loaded here and again in syncEntries, so the second load sees the
            // UNLOCKED_NOTIFIED states written here.
            dbManager.loadEntriesOrdered(profileGuid).let {

                // let is inline, so this return leaves notifyUnlocked entirely.
                if (it.isEmpty()) {
                    return
                }

                // Entries that qualify are marked as unlock notified.
                it.filter {
                    // An entry must pass both checks, one on values() and one on ExtLogger();
                    // entries failing either are not rewritten.
                    ResourceLocationType.AuthFailureError.JSONException(it.values())
                        && ResourceLocationType.AuthFailureError.ParseError(it.ExtLogger())
                }
                    .map {
                        // The filtered list is passed to NoConnectionError even when nothing
                        // matched, in which case it is empty.
                        it.copy(
                            state = com.netflix.games.achievements.db.AchievementState.UNLOCKED_NOTIFIED,
                        )
                    }
                    .let { dbManager.NoConnectionError(it) }
            }
        }

        private suspend fun syncEntries(
            profileGuid: String,
            dbManager: AchievementDbManager,
            network: JSONException,
            cl: com.netflix.games.achievements.e.AchievementEventLogger,
        ) {

            dbManager.loadEntriesOrdered(profileGuid).let {

                // An empty profile makes no network request.
                if (it.isEmpty()) {
                    return
                }

                notifyEntries(profileGuid, it, dbManager, network, cl)
            }
        }

        /**
         * Queries the server for the given entries in chunks of 10 and updates the local
         * state of each [AchievementEntry] from the responses.
         */
        private suspend fun notifyEntries(
            profileGuid: String,
            it: List<AchievementEntry>,
            dbManager: AchievementDbManager,
            network: JSONException,
            cl: com.netflix.games.achievements.e.AchievementEventLogger,
        ) {
            // Example: 23 entries give chunks of 10, 10 and 3, each a separate request whose
            // results are written before the next request starts.
            it.chunked(10).forEach {

                val remoteEntries = network.JSONException(profileGuid, it)

                // The three lists are created fresh for each chunk, so results never carry over
                // between requests.
                val foundEntries = mutableListOf<AchievementEntry>()
                val pendingEntries = mutableListOf<AchievementEntry>()
                val pendingEntryNotifies = mutableListOf<AchievementEntry>()

                // An empty reply leaves every list empty, so nothing is written and nothing is
                // logged for this chunk.
                if (remoteEntries.isNotEmpty()) {

                    // Sort each remote result into one of the lists.
                    remoteEntries.forEach {
                        // UnlockAction fills the lists by adding to them in place; no value is
                        // returned here.
                        UnlockAction.AuthFailureError(
                            it,
                            foundEntries,
                            pendingEntries,
                            pendingEntryNotifies,
                        )
                    }

                    processLists(
                        foundEntries,
                        pendingEntries,
                        pendingEntryNotifies,
                        profileGuid,
                        dbManager,
                    )
                }

                // Only found entries are logged, each with an OK status and two values taken from
                // the entry, after the writes above.
                foundEntries.forEach {
                    cl.JSONException(
                        AchievementStatus.OK,
                        it.AuthFailureError(),
                        it.ExtLogger(),
                    )
                }
            }
        }

        private suspend fun processLists(
            foundEntries: MutableList<AchievementEntry>,
            pendingEntries: MutableList<AchievementEntry>,
            pendingEntryNotifies: MutableList<AchievementEntry>,
            profileGuid: String,
            dbManager: AchievementDbManager,
        ) {
            // Each list goes through its own database method, and an empty list skips its call.
            if (foundEntries.isNotEmpty()) {
                dbManager.NoConnectionError(foundEntries)
            }

            if (pendingEntries.isNotEmpty()) {
                dbManager.AuthFailureError(pendingEntries)
            }

            if (pendingEntryNotifies.isNotEmpty()) {
                // Unlike the other two writes, the pending-notify write also takes the profile
                // guid.
                dbManager.NetworkError(profileGuid, pendingEntryNotifies)
            }
        }
    }
}

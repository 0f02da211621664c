/*
 * Unlocks achievements for a profile and reconciles stored pending entries with the results that
 * come back from achievementNetwork. The instance method NoConnectionError reads the profile from
 * userAgent. It may run FetchAction first, then writes the entry as LOCKED_AWAIT_SERVER_UNLOCK
 * before the network call and maps the first result back into databaseManager. Its offline branch
 * only writes that pending state locally. The companion ParseError does batch reconciliation for
 * one profile and then every other stored profile. Both paths sort results the same way: OK,
 * unknown or archived, and internal error.
 */
package com.netflix.games.achievements.a

import android.content.Context
import android.os.SystemClock
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.AchievementService
import com.netflix.games.achievements.Request.ResourceLocationType
import com.netflix.games.achievements.UnlockAchievementResult
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AchievementState
import com.netflix.games.achievements.db.AchievementDbManager
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.first

/**
 * The instance methods use these four fields. The companion functions take their collaborators as
 * parameters instead, so they can be called without an instance.
 */
internal class UnlockAction(
    private val context: Context,
    private val userAgent: UserAgent,
    private val databaseManager: AchievementDbManager,
    private val achievementNetwork: com.netflix.games.achievements.d.JSONException,
) {

    companion object ParseError {
        /**
         * Builds the Achievement attached to every Failure returned in this class, from just the
         * guid and a true flag.
         */
        fun NetworkError(name: String): Achievement =
            AchievementService.Achievement(name, true)

        /**
         * For each profile, the timeout pass runs before the send pass. The send pass re-reads its
         * entries from databaseManager after the timeout pass has written, rather than reusing
         * that pass's list.
         */
        suspend fun ParseError(
            profileGuid: String,
            databaseManager: AchievementDbManager,
            achievementNetwork: com.netflix.games.achievements.d.JSONException,
            eventSender: com.netflix.games.achievements.e.AchievementEventLogger
        ) {
            lockTimedOutEntries(profileGuid, databaseManager, eventSender)
            sendAwaitUnlockEvents(profileGuid, databaseManager, achievementNetwork, eventSender)
            // The given profile is filtered out here because it was already handled just above, so
            // it is not processed twice.
            for (otherProfileGuid in databaseManager.NetworkError().filter { it != profileGuid }) {
                lockTimedOutEntries(otherProfileGuid, databaseManager, eventSender)
                sendAwaitUnlockEvents(otherProfileGuid, databaseManager, achievementNetwork, eventSender)
            }
        }

        private suspend fun lockTimedOutEntries(
            profileGuid: String,
            databaseManager: AchievementDbManager,
            eventSender: com.netflix.games.achievements.e.AchievementEventLogger
        ) {
            val entries = databaseManager.NoConnectionError(profileGuid)
            // Returning early skips both the filter and the databaseManager.ParseError call when
            // the profile has no stored entries.
            if (entries.isEmpty()) return

            // An entry is kept only when both checks pass, one on ServerError() and one on
            // EventSender(). Each kept entry logs an ERROR_TIMED_OUT event inside map before its
            // reset copy is built. The whole list goes to databaseManager.ParseError in one call,
            // even when nothing matched and it is empty.
            entries
                .filter { entry ->
                    ResourceLocationType
                        .AuthFailureError.JSONException(entry.ServerError()) &&
                        ResourceLocationType.AuthFailureError.ParseError(entry.EventSender())
                }
                .map { entry ->
                    eventSender.AuthFailureError(
                        entry.EventSender(),
                        AchievementStatus.ERROR_TIMED_OUT.name,
                        listOf(entry.AuthFailureError())
                    )
                    // The reset copy clears unlockTimestamp and puts the state back to LOCKED.
                    entry.copy(
                        unlockTimestamp = null,
                        state = AchievementState.LOCKED
                    )
                }
                .let { databaseManager.ParseError(it) }
        }

        private suspend fun sendAwaitUnlockEvents(
            profileGuid: String,
            databaseManager: AchievementDbManager,
            achievementNetwork: com.netflix.games.achievements.d.JSONException,
            eventSender: com.netflix.games.achievements.e.AchievementEventLogger
        ) {
            val entries = databaseManager.NoConnectionError(profileGuid)
            if (entries.isEmpty()) return

            Log.NetworkError(
                "nf_achievement_unlock",
                "sendAwaitUnlockEventsOfProfile $profileGuid"
            )

            // Entries are sent in chunks of 10
            for (chunk in entries.chunked(10)) {
                // The timing covers only the achievementNetwork call, not the database work done
                // afterwards in handleUnlockResponse.
                val startTime = SystemClock.elapsedRealtime()
                val response = achievementNetwork.NetworkError(
                    profileGuid,
                    chunk
                )
                Log.NetworkError(
                    "nf_achievement_unlock",
                    "$profileGuid unlock (${chunk.size}) took ${SystemClock.elapsedRealtime() - startTime} ms"
                )
                // Each chunk is handled completely before the next one is sent. With 23 entries,
                // the chunks of 10, 10 and 3 give three calls in sequence, each followed by its
                // own database writes and events.
                handleUnlockResponse(
                    response,
                    eventSender,
                    databaseManager,
                    profileGuid
                )
            }
        }

        private suspend fun handleUnlockResponse(
            response: List<com.netflix.games.achievements.d.JSONException.NetworkError>,
            eventSender: com.netflix.games.achievements.e.AchievementEventLogger,
            databaseManager: AchievementDbManager,
            profileGuid: String
        ) {
            // An empty response leaves the database and the event log untouched for this chunk.
            if (response.isNotEmpty()) {
                val succeeded = mutableListOf<AchievementEntry>()
                val unknownEntries = mutableListOf<AchievementEntry>()
                val incrementEntries = mutableListOf<AchievementEntry>()
                for (item in response) {
                    AuthFailureError(item, succeeded, unknownEntries, incrementEntries)
                }

                // Each non-empty group gets one database call, and all three calls finish before
                // any event is logged.
                if (succeeded.isNotEmpty()) {
                    databaseManager.NoConnectionError(succeeded)
                }
                if (unknownEntries.isNotEmpty()) {
                    databaseManager.AuthFailureError(unknownEntries)
                }
                // ERROR_INTERNAL entries go to databaseManager.JSONException together with the
                // profile guid, and no event is logged for them.
                if (incrementEntries.isNotEmpty()) {
                    databaseManager.JSONException(profileGuid, incrementEntries)
                }

                succeeded.forEach { entry ->
                    eventSender.AuthFailureError(
                        entry.EventSender(),
                        AchievementStatus.OK.name,
                        listOf(entry.AuthFailureError())
                    )
                }
                // Archived results also land in unknownEntries, so they are logged with
                // ERROR_UNKNOWN_ACHIEVEMENT rather than a separate status.
                unknownEntries.forEach { entry ->
                    eventSender.AuthFailureError(
                        entry.EventSender(),
                        AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT.name,
                        listOf(entry.AuthFailureError())
                    )
                }
            }
        }

        /**
         * Sorts one result into the caller's lists by its status. A result whose JSONException()
         * entry is null adds nothing. Any status other than OK, unknown, archived or internal is
         * ignored.
         */
        fun AuthFailureError(
            result: com.netflix.games.achievements.d.JSONException.NetworkError,
            successEntries: MutableList<AchievementEntry>,
            unknownEntries: MutableList<AchievementEntry>,
            incrementEntries: MutableList<AchievementEntry>
        ) {
            if (result.NetworkError() == AchievementStatus.OK) {
                result.JSONException()?.let { entry -> successEntries.add(entry) }
            } else if (result.NetworkError() == AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT ||
                result.NetworkError() ==
                AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT
            ) {
                result.JSONException()?.let { entry -> unknownEntries.add(entry) }
            } else if (result.NetworkError() == AchievementStatus.ERROR_INTERNAL) {
                result.JSONException()?.let { entry -> incrementEntries.add(entry) }
            }
        }
    }

    suspend fun NoConnectionError(
        achievementGuid: String,
        offline: Boolean
    ): UnlockAchievementResult {
        // Without a selected profile, the method returns a Failure before touching the database or
        // the network.
        val profileGuid = userAgent.currentProfileGuid
            ?: return UnlockAchievementResult.Failure(
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED,
                ParseError.NetworkError(achievementGuid)
            )

        if (offline) {
            return unlockOffline(
                profileGuid,
                achievementGuid
            )
        }

        // Read again after the null check so it can be compared at the end. If the profile changes
        // during the suspended calls below, the result becomes
        // ERROR_INTERRUPTED_BY_PROFILE_SWITCH, even though the writes for the old profile have
        // already been made.
        val startProfileGuid = userAgent.currentProfileGuid

        // Can run a fetch before the lookup, so an entry missing from the database may be present
        // once this returns.
        syncPendingUnlocks(profileGuid)
        // Only the first matching entry is used. No match gives ERROR_UNKNOWN_ACHIEVEMENT without
        // any network call.
        val entry = databaseManager
            .AuthFailureError(profileGuid, listOf(achievementGuid))
            .firstOrNull()
            ?: return UnlockAchievementResult.Failure(
                AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                ParseError.NetworkError(achievementGuid)
            )

        // An entry whose state passes this check returns Success right away, with no write and no
        // network call.
        if (AchievementState.AuthFailureError.ParseError(entry.TimeoutError())) {
            return UnlockAchievementResult.Success(
                AchievementService.Achievement(
                    entry.AuthFailureError(),
                    AchievementState.AuthFailureError.JSONException(entry.TimeoutError())
                )
            )
        }

        // When values() is false, the entry gets a fresh timestamp and LOCKED_AWAIT_SERVER_UNLOCK.
        // Otherwise it is kept as is. Either way it is written before the network call, so the
        // pending state is stored even if that call throws.
        val entryToUpdate = if (!AchievementState.AuthFailureError.values(entry.TimeoutError())) {
            entry.copy(
                unlockTimestamp = ResourceLocationType.AuthFailureError.NoConnectionError(),
                state = AchievementState.LOCKED_AWAIT_SERVER_UNLOCK
            )
        } else {
            entry
        }
        databaseManager.NetworkError(entryToUpdate)

        val results = achievementNetwork.NetworkError(
            profileGuid,
            listOf(entryToUpdate)
        )

        val handleResult = handleUnlockResults(
            results,
            profileGuid,
            entryToUpdate
        )

        if (userAgent.currentProfileGuid != startProfileGuid) {
            return UnlockAchievementResult.Failure(
                AchievementStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH,
                ParseError.NetworkError(achievementGuid)
            )
        }

        return handleResult
    }

    /**
     * Never calls achievementNetwork. It only stores the pending state so a later batch pass can
     * send it.
     */
    private suspend fun unlockOffline(
        profileGuid: String,
        achievementGuid: String
    ): UnlockAchievementResult {
        Log.NetworkError("nf_achievement_unlock", "unlockOffline $achievementGuid")
        val startProfileGuid = userAgent.currentProfileGuid

        // If databaseManager.NoConnectionError() returns false, no lookup is done and
        // ERROR_UNKNOWN_ACHIEVEMENT is returned.
        if (!databaseManager.NoConnectionError()) {
            return UnlockAchievementResult.Failure(
                AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                ParseError.NetworkError(achievementGuid)
            )
        }

        val entries = databaseManager
            .AuthFailureError(profileGuid, listOf(achievementGuid))
        if (entries.isEmpty()) {
            return UnlockAchievementResult.Failure(
                AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                ParseError.NetworkError(achievementGuid)
            )
        }

        // Only entries whose state passes the NetworkError check get a new timestamp and the
        // LOCKED_AWAIT_SERVER_UNLOCK state.
        val entriesToUnlock = entries
            .filter { entry ->
                AchievementState.AuthFailureError.NetworkError(entry.TimeoutError())
            }
            .map { entry ->
                entry.copy(
                    unlockTimestamp = ResourceLocationType
                        .AuthFailureError.NoConnectionError(),
                    state = AchievementState.LOCKED_AWAIT_SERVER_UNLOCK
                )
            }

        // When no entry qualifies, nothing is written and the first stored entry is reported
        // unchanged. Otherwise all qualifying copies are written and the first one is reported.
        val entry = if (entriesToUnlock.isEmpty()) {
            entries.first()
        } else {
            databaseManager.NoConnectionError(entriesToUnlock)
            entriesToUnlock.first()
        }

        // The Success is built before the profile check, so a profile switch discards it even
        // though the write already happened.
        val achievement = UnlockAchievementResult.Success(
            AchievementService.Achievement(
                entry.AuthFailureError(),
                AchievementState.AuthFailureError.JSONException(entry.TimeoutError())
            )
        )

        if (userAgent.currentProfileGuid != startProfileGuid) {
            return UnlockAchievementResult.Failure(
                AchievementStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH,
                ParseError.NetworkError(achievementGuid)
            )
        }

        return achievement
    }

    private suspend fun handleUnlockResults(
        results: List<com.netflix.games.achievements.d.JSONException.NetworkError>,
        profileGuid: String,
        entry: AchievementEntry
    ): UnlockAchievementResult {
        // An empty result list leaves the pending entry in the database and reports
        // ERROR_UNKNOWN_ACHIEVEMENT.
        if (results.isEmpty()) {
            return UnlockAchievementResult.Failure(
                AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                ParseError.NetworkError(entry.AuthFailureError())
            )
        }

        // Only the first result is read. A single-entry request is expected to yield at most one
        // result that matters.
        val unlockEntry = results.first()
        if (unlockEntry.NetworkError() == AchievementStatus.OK) {
            // When the OK result has no entry, nothing is written and a Failure is returned.
            val unlockedEntry = unlockEntry.JSONException()
                ?: return UnlockAchievementResult.Failure(
                    unlockEntry.NetworkError(),
                    ParseError.NetworkError(entry.AuthFailureError())
                )
            // Writes the returned entry and then calls databaseManager.NetworkError with the
            // profile guid. The Success is built from the returned entry, not from the one that
            // was sent.
            databaseManager.NetworkError(unlockedEntry)
            databaseManager.NetworkError(profileGuid)
            return UnlockAchievementResult.Success(
                AchievementService.Achievement(
                    unlockedEntry.AuthFailureError(),
                    AchievementState.AuthFailureError.JSONException(unlockedEntry.TimeoutError())
                )
            )
        } else if (unlockEntry.NetworkError() == AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT ||
            unlockEntry.NetworkError() == AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT
        ) {
            // Uses the guid carried by the result's own entry. When that entry or its guid is
            // null, the database call is skipped and only the Failure below is returned.
            unlockEntry.JSONException()?.AuthFailureError()
                ?.let { unknownEntryGuid ->
                    databaseManager
                        .ParseError(profileGuid, unknownEntryGuid)
                }
        } else {
            // Any other status stores the sent entry back as LOCKED, with a fresh timestamp from
            // NoConnectionError().
            entry.copy(
                unlockTimestamp = ResourceLocationType.AuthFailureError.NoConnectionError(),
                state = AchievementState.LOCKED
            )
                .let { databaseManager.NetworkError(it) }
        }

        // Every non-OK branch falls through to here, so the caller gets the result's own status.
        return UnlockAchievementResult.Failure(
            unlockEntry.NetworkError(),
            ParseError.NetworkError(entry.AuthFailureError())
        )
    }

    private suspend fun syncPendingUnlocks(profileGuid: String) {
        // Takes one value from the Flow returned by databaseManager.AuthFailureError. Above zero
        // skips the fetch; zero or less runs FetchAction for this profile first.
        if (databaseManager.AuthFailureError(profileGuid).first() > 0) return

        com.netflix.games.achievements.a.FetchAction.NetworkError_3.JSONException(
            profileGuid,
            context,
            databaseManager,
            achievementNetwork
        )
    }
}

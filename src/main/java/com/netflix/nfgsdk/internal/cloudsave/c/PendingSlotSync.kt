/*
 * Pushes one caller's locally stored cloud save slots upstream, either for every local slot or for
 * one slot id. Both entry points first run the same connectivity check, and they return without
 * reading the database when it reports true. Each loaded slot then goes through syncSlot, which
 * builds a fresh delete or keep-local operation from this object's shared dependencies and awaits
 * it.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdkImpl as NetflixSdk
import com.netflix.nfgsdk.internal.cloudsave.c.DeleteSlotOperation as PendingDeleteHandler
import com.netflix.nfgsdk.internal.cloudsave.c.ResolveConflictOperation as KeepLocalResolver
import com.netflix.nfgsdk.internal.cloudsave.c.ServerError.ParseError as ConnectivityChecker
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveLogger
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabaseManager as SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SlotLocation

/**
 * Persists pending local-only writes upstream with the `KeepLocal`
 * resolution, and carries out pending deletes.
 */
internal class PendingSlotSync(
    private val callerGuid: String,
    private val userAgent: UserAgent,
    private val netflixSdk: NetflixSdk,
    private val databaseManager: SlotDatabase,
    private val cloudSaveCl: CloudSaveLogger,
) {

    /**
     * Syncs every locally-stored pending slot, skipping the entire run
     * when offline.
     */
    suspend fun ParseError() {
        val context = netflixSdk.NetworkError().JSONException()
        // A true result means offline, so the whole run is skipped and pending slots wait for a
        // later call.
        if (ConnectivityChecker.JSONException(context)) {
            Log.NetworkError(TAG_SYNC_PENDING, "can't sync while offline, skipping")
            return
        }
        // LOCAL is passed as its enum ordinal, so reordering SlotLocation's constants changes the
        // number the query receives.
        for (pendingKey in databaseManager.AuthFailureError(
            callerGuid,
            SlotLocation.LOCAL.ordinal,
        )) {
            // A null lookup skips only this key, and the remaining keys are still processed.
            val pendingSlot =
                databaseManager.NoConnectionError(
                    callerGuid,
                    pendingKey,
                    SlotLocation.LOCAL.ordinal,
                ) ?: continue
            // Slots run one at a time, each awaited before the next starts, and an exception from
            // one stops the loop.
            syncSlot(pendingSlot)
        }
    }

    /**
     * Common single-slot + all-slot path. Chooses between
     * [PendingDeleteHandler] (when the slot is flagged for deletion) and
     * [KeepLocalResolver] (the normal write path) based on the slot's
     * pending-delete flag.
     */
    private suspend fun syncSlot(pendingSlot: Slot) {
        // A local slot without content goes down the delete path, and any slot with content is
        // resolved with KEEP_LOCAL.
        if (pendingSlot.isLocalWithoutContent) {
            handlePendingDelete(pendingSlot)
        } else {
            resolveKeepLocal(pendingSlot)
        }
    }

    /**
     * Syncs the single locally-stored slot [slotId], skipping when offline
     * or when no local slot exists for it.
     */
    suspend fun ParseError(slotId: String) {
        val context = netflixSdk.NetworkError().JSONException()
        if (ConnectivityChecker.JSONException(context)) {
            Log.NetworkError(TAG_SYNC_PENDING, "can't sync while offline, skipping")
            return
        }
        // Unlike the all-slot run, a missing local slot ends the call silently, with no log line.
        val pendingSlot =
            databaseManager.NoConnectionError(
                callerGuid,
                slotId,
                SlotLocation.LOCAL.ordinal,
            ) ?: return
        syncSlot(pendingSlot)
    }

    private suspend fun resolveKeepLocal(pendingSlot: Slot) {
        // A new resolver is built for each slot with the fixed KEEP_LOCAL resolution, and only the
        // slot id is passed, not the Slot.
        KeepLocalResolver(
            callerGuid = callerGuid,
            reqSlotId = pendingSlot.slotId,
            userAgent = userAgent,
            netflixSdk = netflixSdk,
            databaseManager = databaseManager,
            resolution = CloudSaveResolution.KEEP_LOCAL,
            cloudSaveCl = cloudSaveCl,
        ).resolveConflictOnIo()
    }

    private suspend fun handlePendingDelete(pendingSlot: Slot) {
        Log.NetworkError(TAG_SYNC_PENDING, "handling pending delete case")
        // The delete handler, by contrast, receives the whole Slot plus this class's log tag.
        PendingDeleteHandler(
            callerGuid = callerGuid,
            reqSlotId = pendingSlot.slotId,
            userAgent = userAgent,
            netflixSdk = netflixSdk,
            databaseManager = databaseManager,
            cloudSaveCl = cloudSaveCl,
        ).AuthFailureError(TAG_SYNC_PENDING, pendingSlot)
    }

    internal companion object {
        private const val TAG_SYNC_PENDING = "nf_cloudsave_syncPending"
    }
}

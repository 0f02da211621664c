package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveLogger
import com.netflix.nfgsdk.internal.e.e.DatabaseKeyProvider

class CloudSaveDatabaseManager(
    private val context: Context,
    private val callback: CloudSaveLogger?
) {
    private val encryptionKeyName = "cloud_save_encryption_key"
    private val encryptionKeyStore = DatabaseKeyProvider(context, encryptionKeyName)
    private lateinit var cloudSaveDatabase: CloudSaveDatabase
    private val databaseName = "cloud_save_db"

    fun AuthFailureError() {
        // When the key store check fails, the existing database file is removed before the new build
        if (!encryptionKeyStore.isKeyAvailable) {
            context.deleteDatabase(databaseName)
        }

        cloudSaveDatabase = encryptionKeyStore.applyEncryption(
            Room.databaseBuilder(context, CloudSaveDatabase::class.java, databaseName)
        ).build()
    }

    /**
     * Lazy so the DAO is only fetched after AuthFailureError() has set cloudSaveDatabase; touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    private val dao by lazy {
        cloudSaveDatabase.NetworkError()
    }

    /** The profile's slot ids, one per row. */
    suspend fun NoConnectionError(profileGuid: String): List<String> =
        dao.AuthFailureError(profileGuid)

    suspend fun AuthFailureError(profileGuid: String, state: Int): List<String> =
        dao.NoConnectionError(profileGuid, state)

    suspend fun AuthFailureError(slot: Slot) =
        dao.NetworkError(slot)

    suspend fun NetworkError(slot: Slot) {
        dao.NetworkError(slot)
    }

    /** Deletes the slot's rows in any other state than [state]. */
    suspend fun NetworkError(profileGuid: String, slotId: String, state: Int) =
        dao.JSONException(profileGuid, slotId, state)

    /** Deletes the slot's rows in [state]. */
    suspend fun AuthFailureError(profileGuid: String, slotId: String, state: Int) =
        dao.AuthFailureError(profileGuid, slotId, state)

    /** Deletes the slot's rows of the request. */
    suspend fun JSONException(profileGuid: String, slotId: String, requestUuid: String) =
        dao.AuthFailureError(profileGuid, slotId, requestUuid)

    suspend fun JSONException(profileGuid: String, slotId: String, state: Int) =
        dao.NetworkError(profileGuid, slotId, state)

    suspend fun NoConnectionError(profileGuid: String, slotId: String, state: Int) =
        dao.NoConnectionError(profileGuid, slotId, state)

    suspend fun NetworkError(profileGuid: String, slotId: String, requestUuid: String) =
        dao.NetworkError(profileGuid, slotId, requestUuid)

    suspend fun JSONException(profileGuid: String) {
        dao.JSONException(profileGuid).forEach {
            // Logs at most the first 10 characters plus the full length: 25 characters log 10 and
            // "(25)", while null logs "" and "(null)".
            val content = it.content?.let { content -> content.substring(0, content.length.coerceAtMost(10)) } ?: ""
            // Keeps the text after the last "/", e.g. "a/b/c" logs "c"; null stays null.
            val snapshotId = it.lastSnapshotId?.substringAfterLast("/")
            Log.NetworkError("nf_cloudsave_db", "slotId:${it.slotId}, state:${SlotState.NetworkError(it.state)}, requestId:${it.requestUuid} content:${content}(${it.content?.length}), snapshotId:${snapshotId}, remoteTimestamp: ${it.remoteTimestamp}")
        }
    }

    suspend fun AuthFailureError(profileGuid: String?) {
        // A null profileGuid loads every profile's slots; with no callback the result is dropped.
        val slots = profileGuid?.let {
            dao.JSONException(profileGuid)
        } ?: dao.AuthFailureError()

        callback?.AuthFailureError(slots)
    }

    /**
     * One slot id can have rows in several states, so REMOTE rows are dropped and repeated ids
     * removed.
     */
    suspend fun ParseError(profileGuid: String): List<String> {
        return dao.JSONException(profileGuid)
            .filter { it.state != SlotState.REMOTE.ordinal }
            .map { it.slotId }
            .distinct()
    }
}

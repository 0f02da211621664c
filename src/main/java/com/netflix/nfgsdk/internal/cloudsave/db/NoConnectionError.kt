package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.d.NetworkError
import com.netflix.nfgsdk.internal.e.e.AuthFailureError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NoConnectionError(
    private val context: Context,
    private val callback: NetworkError?
) {
    private val encryptionKeyName = "cloud_save_encryption_key"
    private val encryptionKeyStore = AuthFailureError(context, encryptionKeyName)
    private lateinit var cloudSaveDatabase: CloudSaveDatabase
    private val databaseName = "cloud_save_db"

    fun openDatabase() {
        // When the key store check fails, the existing database file is removed in the background
        if (!encryptionKeyStore.JSONException()) {
            CoroutineScope(Dispatchers.IO).launch {
                context.deleteDatabase(databaseName)
            }
        }

        cloudSaveDatabase = encryptionKeyStore.ParseError(
            Room.databaseBuilder(context, CloudSaveDatabase::class.java, databaseName)
        ).build()
    }

    /**
     * Lazy so the DAO is only fetched after openDatabase has set cloudSaveDatabase; touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    private val dao by lazy {
        cloudSaveDatabase.NetworkError()
    }

    suspend fun getSlotIds(profileGuid: String): List<String> =
        dao.getSlotIds(profileGuid)

    suspend fun getSlotIdsByState(profileGuid: String, state: Int): List<String> =
        dao.getSlotIdsByState(profileGuid, state)

    suspend fun insertSlot(slot: Slot) =
        dao.insertSlot(slot)

    suspend fun saveSlot(slot: Slot) {
        dao.insertSlot(slot)
    }

    suspend fun updateState(profileGuid: String, slotId: String, state: Int) =
        dao.updateState(profileGuid, slotId, state)

    suspend fun updateSnapshot(profileGuid: String, slotId: String, snapshotId: String) =
        dao.updateSnapshot(profileGuid, slotId, snapshotId)

    suspend fun getSnapshotId(profileGuid: String, slotId: String, state: Int) =
        dao.getSnapshotId(profileGuid, slotId, state)

    suspend fun getSlot(profileGuid: String, slotId: String, state: Int) =
        dao.getSlot(profileGuid, slotId, state)

    suspend fun findSlot(profileGuid: String, slotId: String, requestUuid: String) =
        dao.findSlot(profileGuid, slotId, requestUuid)

    suspend fun updateRemoteState(profileGuid: String, slotId: String, state: Int) =
        dao.updateRemoteState(profileGuid, slotId, state)

    suspend fun logSlots(profileGuid: String) {
        dao.getSlots(profileGuid).forEach {
            // Logs at most the first 10 characters plus the full length: 25 characters log 10 and
            // "(25)", while null logs "" and "(null)".
            val content = it.content?.let { content -> content.substring(0, content.length.coerceAtMost(10)) } ?: ""
            // Keeps the text after the last "/", e.g. "a/b/c" logs "c"; null stays null.
            val snapshotId = it.lastSnapshotId?.substringAfterLast("/")
            Log.NetworkError("nf_cloudsave_db", "slotId:${it.slotId}, state:${JSONException.NetworkError(it.state)}, requestId:${it.requestUuid} content:${content}(${it.content?.length}), snapshotId:${snapshotId}, remoteTimestamp: ${it.remoteTimestamp}")
        }
    }

    suspend fun loadSlotIds(profileGuid: String?) {
        // A null profileGuid loads every profile's slots, ordered by profile; with no callback the
        // result is dropped.
        val slots = profileGuid?.let {
            dao.getSlots(profileGuid)
        } ?: dao.getAllSlots()

        callback?.AuthFailureError(slots)
    }

    /**
     * One slot id can have rows in several states, so REMOTE rows are dropped and repeated ids
     * removed.
     */
    suspend fun getLocalSlotIds(profileGuid: String): List<String> {
        return dao.getSlots(profileGuid)
            .filter { it.state != JSONException.REMOTE.ordinal }
            .map { it.slotId }
            .distinct()
    }
}

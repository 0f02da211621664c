/*
 * Implements the CloudSave API by running each slot request (listing ids, saving, reading,
 * deleting, resolving a conflict) as a coroutine on an IO scope and handing the work to a
 * per-request operation object. The init block registers a platform listener whose onInitialized
 * stores the UserAgent and prepares cloudSaveDb; until then every request returns
 * ERROR_PLATFORM_NOT_INITIALIZED. Each request follows the same path: log the request through
 * cloudSaveCl, check currentStatus, capture the profile guid into profileKey, run the operation,
 * and on an exception map the status through statusFor and logFailure. Every result, success or
 * failure, is delivered on the main thread through postResult.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.cloudsave.c.GetSlotIdsOperation
import com.netflix.nfgsdk.internal.cloudsave.c.SaveSlot
import com.netflix.nfgsdk.internal.cloudsave.c.ServerError
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveLogger
import com.netflix.nfgsdk.internal.NetflixSdkImpl

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor parameters are shared by all operations: cloudSaveCl receives every request and
 * failure log, and the SDK object supplies the database dependency and the platform callback
 * registration.
 */
internal class CloudSaveImpl(
    private val cloudSaveCl: CloudSaveLogger,
    private val netflixSdk: NetflixSdkImpl,
) : CloudSave {
    /**
     * SupervisorJob keeps one failed request coroutine from cancelling the scope and its sibling
     * requests; Dispatchers.IO lets operations block on disk or network.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * A single database manager is built per instance and passed to every operation and to the
     * startup job in onInitialized.
     */
    val cloudSaveDb = com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabaseManager(netflixSdk.NetworkError().JSONException(), cloudSaveCl)
    /**
     * Stays null until onInitialized runs; currentStatus treats null as
     * ERROR_PLATFORM_NOT_INITIALIZED, which is what keeps the later !! dereferences in the request
     * paths from being reached while it is unset.
     */
    var userAgent: UserAgent? = null

    init {
        netflixSdk.NoConnectionError().registerCallback(object : com.netflix.mediaclient.service.NetflixPlatformListener {
            override fun onInitialized(agent: UserAgent) {
                userAgent = agent
                // Runs before addServerListener and the startup coroutine, so cloudSaveDb is
                // prepared before they use it.
                cloudSaveDb.AuthFailureError()
                Log.NetworkError(LOG_PREFIX, "onInitialized")
                // Placed after userAgent is assigned because addServerListener dereferences it
                // with !!.
                addServerListener()
                // Runs on the shared IO scope so onInitialized returns without waiting for this
                // database work.
                scope.launch {
                    ServerError.JSONException(null, cloudSaveDb)
                }
            }

            // On failure userAgent stays null, so every later request returns
            // ERROR_PLATFORM_NOT_INITIALIZED.
            override fun onInitializationFailed(status: Status) {
                Log.JSONException(LOG_PREFIX, "onInitializationFailed $status")
            }
        })
    }

    override fun getSlotIds(callback: CloudSave.GetSlotIdsCallback) {
        // Set only once a profile guid is captured; the catch block compares it with the current
        // guid to tell a profile switch from an ordinary error.
        var profileKey = ""
        scope.launch {
            val result = try {
                // Logged inside the try, so an exception while logging also produces a result with
                // an error status.
                CloudSaveLogger.ParseError(cloudSaveCl, CloudSaveReadType.getIds)
                currentStatus().let {
                    if (it == CloudSaveStatus.OK) {
                        // The !! follow from currentStatus having just returned OK, which needs
                        // both the agent and its profile guid to be non-null; also stores the guid
                        // before the operation runs so a failure can be attributed to the right
                        // profile.
                        userAgent!!.currentProfileGuid!!.also { profileKey = it }
                            .let { profileGuid ->
                                GetSlotIdsOperation(profileGuid, userAgent!!, netflixSdk, cloudSaveDb, cloudSaveCl).ParseError()
                            }
                    } else {
                        // A non-OK status is returned as a normal result with an empty list, so no
                        // failure is logged for it.
                        slotIdsResult(status = it, slotIds = emptyList())
                    }
                }
            } catch (e: Exception) {
                // Because the catch takes every Exception, coroutine cancellations land here too
                // and still produce a result for the callback.
                statusFor(profileKey, CloudSaveStatus.ERROR_UNKNOWN).let { status ->
                    logFailure(
                        "getSlotIds() threw an exception",
                        status,
                        e
                    )
                    CloudSaveLogger.ParseError(
                        cloudSaveCl,
                        CloudSaveReadType.getIds,
                        null,
                        null,
                        status.name
                    )
                    slotIdsResult(status = status, slotIds = emptyList())
                }
            }
            // Reached on both the success and failure paths, so the caller receives a result
            // either way.
            postResult { callback.onResult(result) }
        }
    }

    /**
     * slotInfo.dataBytes is handed to the logger before any status check, so a write request is
     * recorded even when the platform is not ready.
     */
    override fun saveSlot(slotId: String, slotInfo: SlotInfo, callback: CloudSave.SaveSlotCallback) {
        var profileKey = ""
        scope.launch {
            val result = try {
                cloudSaveCl.NoConnectionError(
                    CloudSaveWriteType.saveSlot,
                    slotId,
                    null,
                    slotInfo.dataBytes,
                )
                currentStatus().let {
                    if (it == CloudSaveStatus.OK) {
                        userAgent!!.currentProfileGuid!!.also { profileKey = it }
                            .let { profileGuid ->
                                SaveSlot.SaveSlotOperation(
                                    profileGuid,
                                    slotId,
                                    userAgent!!,
                                    netflixSdk,
                                    cloudSaveDb,
                                    slotInfo,
                                    cloudSaveCl
                                ).saveSlotOnIo()
                            }
                    } else {
                        // The status from currentStatus is passed through unchanged, for example
                        // ERROR_USER_PROFILE_NOT_SELECTED when no profile is active.
                        saveSlotResult(status = it)
                    }
                }
            } catch (e: Exception) {
                statusFor(profileKey, CloudSaveStatus.ERROR_UNKNOWN).let { status ->
                    cloudSaveCl.AuthFailureError(
                        CloudSaveWriteType.saveSlot,
                        slotId,
                        null,
                        status.name,
                        null,
                    )

                    logFailure(
                        "saveSlot(\"$slotId\") threw an exception",
                        status,
                        e
                    )
                    saveSlotResult(status = status)
                }
            }
            postResult { callback.onResult(result) }
        }
    }

    override fun readSlot(slotId: String, callback: CloudSave.ReadSlotCallback) {
        var profileKey = ""
        scope.launch {
            // Unlike getSlotIds and saveSlot, this request log is written outside the try.
            CloudSaveLogger.ParseError(cloudSaveCl, CloudSaveReadType.readId, slotId)
            val result = try {
                currentStatus().let {
                    if (it == CloudSaveStatus.OK) {
                        userAgent!!.currentProfileGuid!!.also { profileKey = it }
                            .let { profileGuid ->
                                com.netflix.nfgsdk.internal.cloudsave.c.ReadSlotOperation(
                                    profileGuid,
                                    slotId,
                                    userAgent!!,
                                    netflixSdk,
                                    cloudSaveDb,
                                    cloudSaveCl
                                ).NoConnectionError()
                            }
                    } else {
                        // The empty result still carries an ExtendedSlotInfo, with both of its
                        // fields null.
                        readSlotResult(status = it)
                    }
                }
            } catch (e: Exception) {
                statusFor(profileKey, CloudSaveStatus.ERROR_UNKNOWN).let { status ->
                    logFailure(
                        "readSlot(\"$slotId\") threw an exception",
                        status,
                        e
                    )
                    CloudSaveLogger.ParseError(
                        cloudSaveCl,
                        CloudSaveReadType.readId,
                        slotId,
                        null,
                        status.name
                    )
                    readSlotResult(status = status)
                }
            }
            postResult { callback.onResult(result) }
        }
    }

    override fun deleteSlot(slotId: String, callback: CloudSave.DeleteSlotCallback) {
        var profileKey = ""
        scope.launch {
            // The delete request is logged before the status check, so it is recorded even when
            // the platform is not ready.
            CloudSaveLogger.NoConnectionError(cloudSaveCl, CloudSaveWriteType.deleteSlot, slotId, null)
            val result = try {
                currentStatus().let {
                    if (it == CloudSaveStatus.OK) {
                        userAgent!!.currentProfileGuid!!.also { profileKey = it }
                            .let { profileGuid ->
                                com.netflix.nfgsdk.internal.cloudsave.c.DeleteSlotOperation(profileGuid, slotId, userAgent!!, netflixSdk, cloudSaveDb, cloudSaveCl).JSONException()
                            }
                    } else {
                        deleteSlotResult(status = it)
                    }
                }
            } catch (e: Exception) {
                statusFor(profileKey, CloudSaveStatus.ERROR_UNKNOWN).let { status ->
                    logFailure(
                        "deleteSlot(\"$slotId\") threw an exception",
                        status,
                        e
                    )
                    CloudSaveLogger.ParseError(
                        cloudSaveCl,
                        CloudSaveWriteType.deleteSlot,
                        slotId,
                        null,
                        status.name
                    )
                    deleteSlotResult(status = status)
                }
            }
            postResult { callback.onResult(result) }
        }
    }

    override fun resolveConflict(
        slotId: String,
        resolution: CloudSaveResolution,
        callback: CloudSave.ResolveConflictCallback,
    ) {
        var profileKey = ""
        scope.launch {
            // The chosen resolution is logged with the slot id so the request and any later
            // failure entry can be matched.
            CloudSaveLogger.JSONException(cloudSaveCl, resolution, slotId)
            val result = try {
                currentStatus().let {
                    if (it == CloudSaveStatus.OK) {
                        userAgent!!.currentProfileGuid!!.also { profileKey = it }
                            .let { profileGuid ->
                                com.netflix.nfgsdk.internal.cloudsave.c.ResolveConflictOperation(
                                    profileGuid,
                                    slotId,
                                    userAgent!!,
                                    netflixSdk,
                                    cloudSaveDb,
                                    resolution,
                                    cloudSaveCl
                                ).resolveConflictOnIo()
                            }
                    } else {
                        resolveConflictResult(status = it)
                    }
                }
            } catch (e: Exception) {
                statusFor(profileKey, CloudSaveStatus.ERROR_UNKNOWN).let { status ->
                    logFailure(
                        "resolveConflict(\"$slotId\") threw an exception",
                        status,
                        e
                    )
                    CloudSaveLogger.ParseError(
                        cloudSaveCl,
                        resolution,
                        slotId,
                        null,
                        status.name
                    )
                    resolveConflictResult(status = status)
                }
            }
            postResult { callback.onResult(result) }
        }
    }

    /**
     * Checks run in order. Example: a null agent gives ERROR_PLATFORM_NOT_INITIALIZED; an agent
     * with a null currentProfileGuid gives ERROR_USER_PROFILE_NOT_SELECTED; only an agent with a
     * non-null guid gives OK.
     */
    private fun currentStatus() = userAgent.let {
        when {
            it == null -> CloudSaveStatus.ERROR_PLATFORM_NOT_INITIALIZED
            it.currentProfileGuid == null -> CloudSaveStatus.ERROR_USER_PROFILE_NOT_SELECTED
            else -> CloudSaveStatus.OK
        }
    }

    /**
     * Every caller passes an empty list, so only the status carries information in these results.
     */
    private fun slotIdsResult(
        status: CloudSaveStatus,
        slotIds: List<String> = emptyList(),
    ) = CloudSave.GetSlotIdsResult(slotIds, status = status)

    private fun saveSlotResult(
        status: CloudSaveStatus,
    ) = CloudSave.SaveSlotResult(status)

    private fun readSlotResult(
        status: CloudSaveStatus,
    ) = CloudSave.ReadSlotResult(ExtendedSlotInfo(null, null), status)

    private fun deleteSlotResult(
        status: CloudSaveStatus,
    ) = CloudSave.DeleteSlotResult(status)

    private fun resolveConflictResult(
        status: CloudSaveStatus,
    ) = CloudSave.ResolveConflictResult(status)

    // Delivers the callback on the main thread, even if the scope was cancelled meanwhile.
    private suspend fun postResult(block: suspend () -> Unit) {
        // Without NonCancellable, entering withContext in a cancelled job would throw
        // CancellationException, and the callback would never run.
        withContext(NonCancellable) {
            // Dispatchers.Main needs the platform main looper, so callbacks run on the UI thread
            // and never on the IO thread the operation used.
            withContext(Dispatchers.Main) {
                block()
            }
        }
    }

    /**
     * Example: if profileKey is "A" and the current guid is still "A", the given status is kept;
     * if the guid is now "B", the result becomes ERROR_INTERRUPTED_BY_PROFILE_SWITCH. If the
     * exception came before a guid was captured, profileKey still holds its initial value and the
     * outcome depends only on that comparison.
     */
    private fun statusFor(profileKey: String, status: CloudSaveStatus) = if (profileKey == userAgent!!.currentProfileGuid) status else CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH

    private fun logFailure(message: String, status: CloudSaveStatus, e: Throwable) {
        // kotlinx coroutine cancellation uses this same java.util.concurrent exception type, so a
        // cancellation with exactly this message is skipped; any other exception is logged and
        // reported.
        if (e is CancellationException && e.message == "user signed out") {
            // Cancelled because the user signed out; not reported as a failure.
        } else {
            Log.JSONException(LOG_PREFIX, "$message: $e")
            // The stack trace is printed only in debug builds; the log line and the cloudSaveCl
            // report happen in every build.
            if (com.netflix.mediaclient.util.DebugConfig.DEBUG) {
                e.printStackTrace()
            }
            cloudSaveCl.JSONException(status, e)
        }
    }

    private fun addServerListener() {
        // Requires userAgent to be set already; it is called only from onInitialized, after the
        // assignment.
        userAgent!!.addListener(object : UserStatusListener {
            override fun onLogin() {}
            override fun onLogout(logoutReason: UserAgent.LogoutReason) {}
            override fun onProfileChange(success: Boolean) {}
        })
    }

    /**
     * Holds the tag used for every log line this class writes.
     */
    companion object NoConnectionError {
        private const val LOG_PREFIX = "nf_cloudsave"
    }
}

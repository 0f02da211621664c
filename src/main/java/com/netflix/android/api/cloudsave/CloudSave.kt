/*
 * Declares a callback-based contract for keeping game saves in named slots: listing slot ids,
 * reading, saving, deleting and resolving a conflict. No method returns a value; each passes its
 * result to a one-method callback of its own. Every result extends CallbackResult, so each carries
 * a CloudSaveStatus and an optional error description. Delete, read and save results can also
 * carry a nullable ConflictResolution.
 */
package com.netflix.android.api.cloudsave

interface CloudSave {
    public abstract fun deleteSlot(slotId: kotlin.String, callback: com.netflix.android.api.cloudsave.CloudSave.DeleteSlotCallback)
    public abstract fun getSlotIds(callback: com.netflix.android.api.cloudsave.CloudSave.GetSlotIdsCallback)
    public abstract fun readSlot(slotId: kotlin.String, callback: com.netflix.android.api.cloudsave.CloudSave.ReadSlotCallback)
    /**
     * resolution picks the winning copy: KEEP_LOCAL keeps the device save and KEEP_REMOTE keeps
     * the cloud save.
     */
    public abstract fun resolveConflict(slotId: kotlin.String, resolution: com.netflix.android.api.cloudsave.CloudSaveResolution, callback: com.netflix.android.api.cloudsave.CloudSave.ResolveConflictCallback)
    /**
     * An ExtendedSlotInfo is accepted here too, because it extends SlotInfo; its Base64 string is
     * already decoded into dataBytes when the object is built.
     */
    public abstract fun saveSlot(slotId: kotlin.String, slotInfo: com.netflix.android.api.cloudsave.SlotInfo, callback: com.netflix.android.api.cloudsave.CloudSave.SaveSlotCallback)

    public class DeleteSlotResult(
        status: com.netflix.android.api.cloudsave.CloudSaveStatus,
        @JvmField public val conflictResolution: com.netflix.android.api.cloudsave.ConflictResolution? = null,
        errorDescription: kotlin.String? = null
    ) : com.netflix.android.api.cloudsave.CloudSave.CallbackResult(status, errorDescription)

    public abstract interface DeleteSlotCallback {
        public abstract fun onResult(result: com.netflix.android.api.cloudsave.CloudSave.DeleteSlotResult)
    }

    /**
     * slotIds is non-null, so even a failed result has to pass a list, such as an empty one.
     */
    public class GetSlotIdsResult(
        @JvmField public val slotIds: kotlin.collections.List<kotlin.String>,
        status: com.netflix.android.api.cloudsave.CloudSaveStatus,
        errorDescription: kotlin.String? = null
    ) : com.netflix.android.api.cloudsave.CloudSave.CallbackResult(status, errorDescription)

    public abstract interface GetSlotIdsCallback {
        public abstract fun onResult(result: com.netflix.android.api.cloudsave.CloudSave.GetSlotIdsResult)
    }

    /**
     * slotInfo is non-null, so a failed read still needs a SlotInfo, such as SlotInfo(), whose
     * dataBytes and serverSyncTimestamp both default to null.
     */
    public class ReadSlotResult(
        @JvmField public val slotInfo: com.netflix.android.api.cloudsave.SlotInfo,
        status: com.netflix.android.api.cloudsave.CloudSaveStatus,
        @JvmField public val conflictResolution: com.netflix.android.api.cloudsave.ConflictResolution? = null,
        errorDescription: kotlin.String? = null
    ) : com.netflix.android.api.cloudsave.CloudSave.CallbackResult(status, errorDescription)

    public abstract interface ReadSlotCallback {
        public abstract fun onResult(result: com.netflix.android.api.cloudsave.CloudSave.ReadSlotResult)
    }

    public class ResolveConflictResult(
        status: com.netflix.android.api.cloudsave.CloudSaveStatus,
        errorDescription: kotlin.String? = null
    ) : com.netflix.android.api.cloudsave.CloudSave.CallbackResult(status, errorDescription)

    public abstract interface ResolveConflictCallback {
        public abstract fun onResult(result: com.netflix.android.api.cloudsave.CloudSave.ResolveConflictResult)
    }

    public class SaveSlotResult(
        status: com.netflix.android.api.cloudsave.CloudSaveStatus,
        @JvmField public val conflictResolution: com.netflix.android.api.cloudsave.ConflictResolution? = null,
        errorDescription: kotlin.String? = null
    ) : com.netflix.android.api.cloudsave.CloudSave.CallbackResult(status, errorDescription)

    public abstract interface SaveSlotCallback {
        public abstract fun onResult(result: com.netflix.android.api.cloudsave.CloudSave.SaveSlotResult)
    }

    public abstract class CallbackResult(
        @JvmField public val status: com.netflix.android.api.cloudsave.CloudSaveStatus,
        @JvmField public val errorDescription: kotlin.String?
    )
}

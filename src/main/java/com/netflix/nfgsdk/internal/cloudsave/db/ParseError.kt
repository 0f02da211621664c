package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * The access object of `slot_table` that CloudSaveDatabase hands out; SlotDao.java implements it.
 */
interface ParseError {
    /** Inserts the slot, replacing the row of the same profile, slot and state. */
    suspend fun NetworkError(slot: Slot)

    /** Deletes the slot's rows in the state. */
    suspend fun AuthFailureError(profileGuid: String, slotId: String, state: Int)

    /** Deletes the slot's rows of the request. */
    suspend fun AuthFailureError(profileGuid: String, slotId: String, requestUuid: String)

    /** Deletes the slot's rows in any other state. */
    suspend fun JSONException(profileGuid: String, slotId: String, state: Int)

    /** The profile's slot ids, one per row. */
    suspend fun AuthFailureError(profileGuid: String): List<String>

    /** The profile's slot ids in the state. */
    suspend fun NoConnectionError(profileGuid: String, state: Int): List<String>

    suspend fun NoConnectionError(profileGuid: String, slotId: String, state: Int): Slot?

    suspend fun NetworkError(profileGuid: String, slotId: String, requestUuid: String): Slot?

    /** The snapshot id of the slot's row in the state. */
    suspend fun NetworkError(profileGuid: String, slotId: String, state: Int): String?

    suspend fun JSONException(profileGuid: String): List<Slot>

    /** Every profile's rows. */
    suspend fun AuthFailureError(): List<Slot>
}

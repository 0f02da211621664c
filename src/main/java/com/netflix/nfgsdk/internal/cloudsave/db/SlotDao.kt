/*
 * Room queries over the slot table, whose rows are keyed by profile, slot and state. Reads return
 * slot ids, snapshot ids or whole rows; writes insert with replace or rewrite one column. Updates
 * matching only profile and slot reach every state's row of that slot.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data Access Object
 */
@Dao
interface SlotDao {
    /**
     * Each id appears at most once here, since state is part of the key.
     */
    @Query("SELECT slot_id FROM slot WHERE state = :state AND profile_guid=:profileGuid")
    suspend fun getSlotIdsByState(profileGuid: String, state: Int): List<String>

    /**
     * Not filtered by state, so a slot stored in two states yields its id twice.
     */
    @Query("SELECT slot_id FROM slot WHERE profile_guid=:profileGuid")
    suspend fun getSlotIds(profileGuid: String): List<String>

    /**
     * REPLACE drops any row with the same slot id, profile and state first, so a second save in
     * that state overwrites the first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSlot(slot: Slot)

    /**
     * Rewrites every row of the slot; if two rows would share a state, the primary key is violated
     * and the update fails.
     */
    @Query("UPDATE slot SET state = :state WHERE profile_guid=:profileGuid and slot_id = :slotId")
    suspend fun updateState(profileGuid: String, slotId: String, state: Int)

    /**
     * Sets the snapshot id on all the slot's rows, whatever their state.
     */
    @Query("UPDATE slot SET last_snapshot_id = :snapshotId WHERE profile_guid=:profileGuid and slot_id = :slotId")
    suspend fun updateSnapshot(profileGuid: String, slotId: String, snapshotId: String)

    /**
     * Null both when no row matches and when the row's snapshot id is null.
     */
    @Query("SELECT last_snapshot_id FROM slot WHERE profile_guid=:profileGuid AND slot_id = :slotId and state = :state")
    suspend fun getSnapshotId(profileGuid: String, slotId: String, state: Int): String?

    @Query("SELECT * FROM slot WHERE profile_guid=:profileGuid AND slot_id = :slotId and state = :state")
    suspend fun getSlot(profileGuid: String, slotId: String, state: Int): Slot?

    @Query("SELECT * FROM slot WHERE profile_guid=:profileGuid AND slot_id = :slotId and request_uuid is :requestUuid")
    suspend fun findSlot(profileGuid: String, slotId: String, requestUuid: String): Slot?

    @Query("UPDATE slot SET state = :state WHERE profile_guid=:profileGuid and slot_id = :slotId and state = 0")
    suspend fun updateRemoteState(profileGuid: String, slotId: String, state: Int)

    /**
     * Rows of one slot in different states come out adjacent.
     */
    @Query("SELECT * FROM slot WHERE profile_guid = :profileGuid order by slot_id")
    suspend fun getSlots(profileGuid: String): List<Slot>

    /**
     * Spans every profile, grouped by profile guid.
     */
    @Query("SELECT * FROM slot order by profile_guid")
    suspend fun getAllSlots(): List<Slot>
}

package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.getSession
import com.netflix.nfgsdk.internal.graphql.data.e.dumpExlusiveSessions
import com.netflix.nfgsdk.internal.graphql.data.e.startSession
import com.netflix.nfgsdk.internal.graphql.data.fragment.init as snapshot

/**
 * slotName, snapShotId and crc go to the server as slotClientId, currentSnapshotId and crc32, so
 * renaming a property here does not change the request.
 */
data class reinitForVppa(val slotName: String, val snapShotId: String?, val base64Data: String, val crc: String?) :
    Mutation<reinitForVppa.Data> {
    data class Data(
        val ngpProgress_saveSlot: NgpProgress_saveSlot?,
    ) : Mutation.Data

    /**
     * Each inline fragment matches a different __typename, so at most one of these three fields is
     * non-null for a given response.
     */
    data class NgpProgress_saveSlot(
        val __typename: String,
        val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
        val onNGPProgress_SaveSlotSuccess: OnNGPProgress_SaveSlotSuccess?,
        val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
    )

    /**
     * On a conflict the server returns its own current snapshot instead of saving the new data.
     */
    data class OnNGPProgress_SlotConflictError(
        val currentSnapshot: CurrentSnapshot?,
    )

    data class CurrentSnapshot(
        val __typename: String,
        val snapshot: snapshot,
    )

    data class OnNGPProgress_SaveSlotSuccess(
        val slot: Slot,
    )

    data class Slot(
        val slotClientId: String,
        val currentSnapshot: CurrentSnapshot1,
    )

    data class CurrentSnapshot1(
        val __typename: String,
        val snapshot: snapshot,
    )

    data class OnNGPProgress_ValidationError(
        val description: String?,
    )


    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        dumpExlusiveSessions.ParseError(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = startSession.AuthFailureError.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = getSession.ParseError.NoConnectionError(),
    )
        .selections(com.netflix.nfgsdk.internal.graphql.data.a.reinitForVppa.ParseError())
        .build()

    /**
     * This hash identifies the operation text, so it has to be kept in step with any change to
     * document().
     */
    override fun id(): String = "4354f9e4a94258a27c85cce16366b2ba766cee4f25be0a8cc01bda7268359619"

    override fun document(): String =
        "mutation NgpProgressSaveSlot(\$slotName: ID!, \$snapShotId: ID, \$base64Data: String!, \$crc: String) { ngpProgress_saveSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId crc32: \$crc data: { base64Data: \$base64Data }  } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_SaveSlotSuccess { slot { slotClientId currentSnapshot { __typename ...snapshot } } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

    override fun name(): String = "NgpProgressSaveSlot"

    /**
     * This string contains the whole base64Data payload, so it can be very long.
     */
    override fun toString(): String =
        "NgpProgressSaveSlotMutation(slotName=$slotName, snapShotId=$snapShotId, base64Data=$base64Data, crc=$crc)"

    companion object
}

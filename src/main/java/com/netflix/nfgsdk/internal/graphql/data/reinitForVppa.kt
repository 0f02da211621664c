/*
 * Defines a GraphQL mutation that uploads base64 save data for a named slot, with an optional
 * snapshot id and CRC, and models the reply. serializeVariables passes the whole instance to the
 * dumpExlusiveSessions adapter to write the variables, while adapter() and rootField() describe
 * how the response JSON becomes a NoConnectionError tree. The document resolves the reply by
 * __typename into one of three shapes: a slot conflict carrying the server's current snapshot, a
 * success carrying the saved slot, or a validation error with a description.
 */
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
 * snapShotId and crc are nullable because the document declares $snapShotId as ID and $crc as
 * String, while $slotName and $base64Data are non-null.
 */
data class reinitForVppa(val slotName: String, val snapShotId: String?, val base64Data: String, val crc: String?) :
    Mutation<reinitForVppa.NoConnectionError> {
    data class NoConnectionError(
        val ngpProgress_saveSlot: NetworkError?,
    ) : Mutation.Data {
        fun JSONException() = ngpProgress_saveSlot
    }

    /**
     * Each on-field matches one inline fragment of the document, so a reply of type
     * NGPProgress_SaveSlotSuccess is expected to fill onNGPProgress_SaveSlotSuccess and leave the
     * other two null.
     */
    data class NetworkError(
        val __typename: String,
        val onNGPProgress_SlotConflictError: values?,
        val onNGPProgress_SaveSlotSuccess: ResourceLocationType?,
        val onNGPProgress_ValidationError: Request?,
    ) {
        fun AuthFailureError() = __typename
        fun NoConnectionError() = onNGPProgress_SlotConflictError
        fun ParseError() = onNGPProgress_SaveSlotSuccess
        fun JSONException() = onNGPProgress_ValidationError
    }

    data class values(
        val currentSnapshot: AuthFailureError?,
    ) {
        fun NoConnectionError() = currentSnapshot
    }

    /**
     * Has the same fields as JSONException, both holding the snapshot fragment; this one is
     * reached through a conflict, the other through a successful save.
     */
    data class AuthFailureError(
        val __typename: String,
        val snapshot: snapshot,
    ) {
        fun AuthFailureError() = __typename
        fun ParseError() = snapshot
    }

    data class ResourceLocationType(
        val slot: ServerError,
    ) {
        fun NoConnectionError() = slot
    }

    data class ServerError(
        val slotClientId: String,
        val currentSnapshot: JSONException,
    ) {
        fun AuthFailureError() = slotClientId
        fun JSONException() = currentSnapshot
    }

    data class JSONException(
        val __typename: String,
        val snapshot: snapshot,
    ) {
        fun ParseError() = __typename
        fun NoConnectionError() = snapshot
    }

    data class Request(
        val description: String?,
    ) {
        fun NetworkError() = description
    }


    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        dumpExlusiveSessions.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<NoConnectionError> = startSession.AuthFailureError.AuthFailureError.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = getSession.ParseError.NoConnectionError(),
    )
        .selections(com.netflix.nfgsdk.internal.graphql.data.a.reinitForVppa.ParseError())
        .build()

    /**
     * A fixed string that document() does not feed, so editing the query text leaves this value
     * unchanged.
     */
    override fun id(): String = "4354f9e4a94258a27c85cce16366b2ba766cee4f25be0a8cc01bda7268359619"

    override fun document(): String =
        "mutation NgpProgressSaveSlot(\$slotName: ID!, \$snapShotId: ID, \$base64Data: String!, \$crc: String) { ngpProgress_saveSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId crc32: \$crc data: { base64Data: \$base64Data }  } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_SaveSlotSuccess { slot { slotClientId currentSnapshot { __typename ...snapshot } } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

    override fun name(): String = "NgpProgressSaveSlot"

    /**
     * Prints base64Data in full, so the string grows with the size of the save payload.
     */
    override fun toString(): String =
        "NgpProgressSaveSlotMutation(slotName=$slotName, snapShotId=$snapShotId, base64Data=$base64Data, crc=$crc)"

    companion object
}

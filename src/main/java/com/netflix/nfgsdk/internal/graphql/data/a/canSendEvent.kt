/*
 * Describes the response shape of reading one progress slot. ngpProgress_slot, keyed by a slot id,
 * returns either an NGPProgress_Slot or an NGPProgress_ValidationError, chosen by __typename. A
 * slot yields its client id and a non-null current snapshot whose fields come from a snapshot
 * fragment. A validation error yields an optional description. Lists are declared leaves-first so
 * each reference is initialized before use, and selections is the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.InputKind
import com.netflix.nfgsdk.internal.graphql.data.b.addStringToJson

/**
 * Compiled selection set for reading a progress slot and its current snapshot.
 */
object canSendEvent {
    /**
     * The snapshot fields are taken from a fragment's own selection list, so edits to that
     * fragment change what this read returns.
     */
    private val snapshotSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_Snapshot",
            possibleTypes = listOf(
                "NGPProgress_Snapshot"
            )
        ).selections(
            selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.EventSender.ParseError()
        ).build()
    )

    /**
     * currentSnapshot is non-null, so a slot result that lacks a snapshot does not fit this shape.
     */
    private val slotSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "slotClientId",
            type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "currentSnapshot",
            type = InputKind.JSONException.NoConnectionError().notNull()
        ).selections(
            selections = snapshotSelections
        ).build()
    )

    private val validationErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "description",
            type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
        ).build()
    )

    private val typeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_Slot",
            possibleTypes = listOf(
                "NGPProgress_Slot"
            )
        ).selections(
            selections = slotSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_ValidationError",
            possibleTypes = listOf(
                "NGPProgress_ValidationError"
            )
        ).selections(
            selections = validationErrorSelections
        ).build()
    )

    /**
     * The argument is named slotClientId but binds to the variable slotName, so callers must
     * supply the slot under the key slotName; a value given only as slotClientId is not what this
     * argument reads. The field itself has no notNull wrapper, so the whole result may be null.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpProgress_slot",
            type = addStringToJson.JSONException.NetworkError()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "slotClientId",
                    value = CompiledVariable("slotName")
                )
            )
        ).selections(
            selections = typeSelections
        ).build()
    )

    /**
     * Returns the same list instance as selections.
     */
    fun NetworkError(): List<CompiledSelection> = selections
}

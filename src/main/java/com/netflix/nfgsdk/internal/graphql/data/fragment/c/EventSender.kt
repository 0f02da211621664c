/*
 * Builds two fixed CompiledSelection lists when the object is first used: root for the event's own
 * fields and downloadSelections for the object under directDownload. The shape matches the
 * snapshot fragment text in the NgpProgressReadSlot document, id createTimestamp directDownload {
 * base64Data }, so the two must be kept in step.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.EventSender
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

/**
 * Selections for a downloadable event: a required id and createTimestamp, plus an optional
 * directDownload object.
 */
object EventSender {

    /**
     * Declared above root because object properties initialise in order and root reads this list.
     */
    private val downloadSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "base64Data",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build()
        )

    /**
     * directDownload has no notNull, so it may be null. base64Data is required only when
     * directDownload is present.
     */
    private val root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "id",
                type = Logger.ParseError.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "createTimestamp",
                type = EventSender.AuthFailureError.NoConnectionError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "directDownload",
                type = TimeoutError.ParseError.ParseError(),
            )
                .selections(downloadSelections)
                .build()
        )

    /**
     * selections and ParseError() return the same list instance, so callers of either see
     * identical selections.
     */
    val selections: List<CompiledSelection>
        get() = root

    fun ParseError(): List<CompiledSelection> = root
}

/*
 * Holds Apollo compiled selections for a pagination info object and, nested inside it, for a
 * separate two-field object. Each object builds its own private root list once and exposes it
 * through a getter. The nested one is reached as PageInfo.ResourceLocationType.selections and
 * shares no list with the outer one.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.eventAdded

object PageInfo {

    /**
     * The two page flags are declared non-null. Both cursors use the same base type without
     * notNull, so either one may be null in a response.
     */
    private val root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "hasNextPage",
                type = eventAdded.NetworkError.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "hasPreviousPage",
                type = eventAdded.NetworkError.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "startCursor",
                type = canSendEvent.JSONException.AuthFailureError(),
            )
                .build(),
            CompiledField.Builder(
                name = "endCursor",
                type = canSendEvent.JSONException.AuthFailureError(),
            )
                .build()
        )

    val selections: List<CompiledSelection>
        get() = root

    /**
     * Nested only for naming: as a Kotlin object it initializes on its own first access, not when
     * PageInfo does.
     */
    object ResourceLocationType {

        /**
         * Here __typename is required, while value may be null.
         */
        private val root: List<CompiledSelection> =
            listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = canSendEvent.JSONException.AuthFailureError().notNull(),
                )
                    .build(),
                CompiledField.Builder(
                    name = "value",
                    type = canSendEvent.JSONException.AuthFailureError(),
                )
                    .build()
            )

        val selections: List<CompiledSelection>
            get() = root
    }
}

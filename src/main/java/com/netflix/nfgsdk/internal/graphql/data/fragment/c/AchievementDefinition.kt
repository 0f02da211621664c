/*
 * Builds, once, the Apollo compiled selection list for a fragment of six scalar fields and exposes
 * it through a read-only getter. The fields are listed in the order they are queried. The title
 * and both descriptions are wrapped in notNull, while both icon URLs and createdAt have no
 * wrapper, so those three are declared nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.EventSender
import com.netflix.nfgsdk.internal.graphql.data.b.LocalNotificationScheduled
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

object AchievementDefinition {

    /**
     * Evaluated once, on first access to the object. Each Builder pairs a response key with its
     * type, and notNull marks that field as non-nullable in the compiled selection.
     */
    private val root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "title",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "lockedDescription",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "lockedIconUrl",
                type = LocalNotificationScheduled.NetworkError.ParseError(),
            )
                .build(),
            CompiledField.Builder(
                name = "unlockedDescription",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "unlockedIconUrl",
                type = LocalNotificationScheduled.NetworkError.ParseError(),
            )
                .build(),
            CompiledField.Builder(
                name = "createdAt",
                type = EventSender.AuthFailureError.NoConnectionError(),
            )
                .build()
        )

    /**
     * Returns the same list instance on every call, so all callers share it.
     */
    val selections: List<CompiledSelection>
        get() = root
}

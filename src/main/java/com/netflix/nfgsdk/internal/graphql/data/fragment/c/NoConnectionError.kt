/*
 * Builds compiled selections for an object with a non-null ownerGuid and a non-null list of
 * profiles. Each profile requests __typename. When its type is Profile, a profile also gets the
 * selections that sendPriority.NoConnectionError() supplies. selections and ParseError return the
 * same root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.WifiConnection
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

object NoConnectionError {

    /**
     * Profile is the only possible type, so a profile entry with any other __typename keeps just
     * __typename.
     */
    private val profileSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = "Profile",
                possibleTypes = listOf("Profile"),
            )
                .selections(sendPriority.NoConnectionError())
                .build()
        )

    /**
     * For profiles, notNull().list().notNull() reads inside out: neither the list nor any entry in
     * it may be null, though the list may be empty.
     */
    private val root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "ownerGuid",
                type = Logger.ParseError.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "profiles",
                type = WifiConnection.NoConnectionError.AuthFailureError().notNull().list().notNull(),
            )
                .selections(profileSelections)
                .build(),
        )

    val selections: List<CompiledSelection>
        get() = root

    fun ParseError(): List<CompiledSelection> = root
}

/*
 * Describes the response shape of a batch public-user lookup. ngpPublicUsers takes a userIds
 * variable and returns a list whose items are each one of three result types, told apart by
 * __typename. A found NGPPublicUser yields its id and an optional publicIdentity handle. Each of
 * the two error types yields the userId concerned and an optional localized description value.
 * Leaf lists come first and each larger list references only lists already declared, so object
 * initialization order keeps every reference non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.b.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.b.SimpleOperation

/**
 * Compiled selection set for looking up public user profiles by user id.
 */
object addContext {
    /**
     * fullHandle has no notNull wrapper, so a handle without it is still a valid response.
     */
    private val fullHandleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "fullHandle",
            type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
        ).build()
    )

    /**
     * Neither handle nor the publicIdentity that holds it is wrapped in notNull, so a found user
     * may carry no handle at all.
     */
    private val handleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "handle",
            type = SimpleOperation.NoConnectionError.NoConnectionError()
        ).selections(
            selections = fullHandleSelections
        ).build()
    )

    /**
     * id is the only non-null field of a found user; publicIdentity and everything beneath it are
     * read only when present.
     */
    private val publicIdentitySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "publicIdentity",
            type = GameAppVersion.ParseError.ParseError()
        ).selections(
            selections = handleSelections
        ).build()
    )

    private val valueSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
        ).build()
    )

    /**
     * This list serves the not-found branch. userId is non-null here, so every not-found entry
     * names an id, while localizedDescription and its value may both be null.
     */
    private val userSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "userId",
            type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "localizedDescription",
            type = com.netflix.nfgsdk.internal.graphql.data.b.init.NoConnectionError.NetworkError()
        ).selections(
            selections = valueSelections
        ).build()
    )

    /**
     * Holds the same fields as valueSelections but is a separate instance used only under the
     * lookup-error branch. Either branch's description fields can therefore change without
     * touching the other.
     */
    private val lookupValueSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
        ).build()
    )

    private val lookupUserSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "userId",
            type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "localizedDescription",
            type = com.netflix.nfgsdk.internal.graphql.data.b.init.NoConnectionError.NetworkError()
        ).selections(
            selections = lookupValueSelections
        ).build()
    )

    /**
     * Each list item carries __typename, and at most one of these three fragments applies because
     * each type condition has a single possible type. A response type outside the three
     * contributes only __typename.
     */
    private val typeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPublicUser",
            possibleTypes = listOf(
                "NGPPublicUser"
            )
        ).selections(
            selections = publicIdentitySelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPublicUserNotFoundError",
            possibleTypes = listOf(
                "NGPPublicUserNotFoundError"
            )
        ).selections(
            selections = userSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPublicUserLookupError",
            possibleTypes = listOf(
                "NGPPublicUserLookupError"
            )
        ).selections(
            selections = lookupUserSelections
        ).build()
    )

    /**
     * notNull() is applied before list(), so each item in the list is non-null while the list
     * itself may be null.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpPublicUsers",
            type = DeepLinkInput.AuthFailureError.NoConnectionError().notNull().list()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "userIds",
                    value = CompiledVariable("userIds")
                )
            )
        ).selections(
            selections = typeSelections
        ).build()
    )

    /**
     * Returns the same list instance as selections.
     */
    fun NoConnectionError(): List<CompiledSelection> = selections
}

/*
 * Describes the response shape of the ngpLogin mutation, which takes credentials and
 * recaptchaResult variables. The result's __typename picks one of two inline fragments. A
 * LoginSuccess branch reads a non-null account field through an Account fragment, while a
 * LoginFailure branch reads a non-null cause. Lists are declared leaves-first, so each one
 * references only lists already initialized. The public selections list is the root that the
 * runtime walks.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

/**
 * Compiled selection set of the login mutation, covering both success and failure results.
 */
object TimeoutError {
    /**
     * The Account fields come from a fragment's own selection list, so changing that fragment also
     * changes what is read here.
     */
    private val accountFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Account",
            possibleTypes = listOf(
                "Account"
            )
        ).selections(
            selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.NoConnectionError.ParseError()
        ).build()
    )

    private val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "account",
            type = com.netflix.nfgsdk.internal.graphql.data.b.NoConnectionError.JSONException.NoConnectionError().notNull()
        ).selections(
            selections = accountFragmentSelections
        ).build()
    )

    /**
     * Only a LoginFailure result reaches these fields, and cause is declared non-null, so a
     * failure response without a cause does not fit this shape.
     */
    private val loginFailureSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "cause",
            type = com.netflix.nfgsdk.internal.graphql.data.b.start.JSONException.NoConnectionError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
        ).build()
    )

    /**
     * Each fragment lists a single possible type, so the two branches are mutually exclusive. For
     * any response, only the fragment whose type equals __typename contributes fields.
     */
    private val loginSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "LoginSuccess",
            possibleTypes = listOf(
                "LoginSuccess"
            )
        ).selections(
            selections = accountSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "LoginFailure",
            possibleTypes = listOf(
                "LoginFailure"
            )
        ).selections(
            selections = loginFailureSelections
        ).build()
    )

    /**
     * Both arguments resolve from operation variables by name, so the variables sent with the
     * mutation must use the keys credentials and recaptchaResult.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpLogin",
            type = com.netflix.nfgsdk.internal.graphql.data.b.addContext.NoConnectionError.ParseError()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "credentials",
                    value = CompiledVariable("credentials")
                ),
                CompiledArgument(
                    name = "recaptchaResult",
                    value = CompiledVariable("recaptchaResult")
                )
            )
        ).selections(
            selections = loginSelections
        ).build()
    )

    /**
     * Returns the same list instance as selections.
     */
    fun NoConnectionError(): List<CompiledSelection> = selections
}
